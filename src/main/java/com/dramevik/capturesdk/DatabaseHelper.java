/*
 * SQLiteOpenHelper that owns two tables: templates, which holds biometric template rows, and
 * users. The CREATE statements are built in the constructor, and onCreate runs them when SQLite
 * first opens a database that has no schema. On a version upgrade both tables are dropped and
 * rebuilt through onCreate.
 */
package com.dramevik.capturesdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final Companion companion = new Companion();
    public final String createTemplatesSql;
    public final String createUsersSql;

    public static final class Companion {
    }

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, (SQLiteDatabase.CursorFactory) null, version);
        // Each template row stores the template bytes as a BLOB next to text columns for its own
        // uuid, uuid_user, location, modality, type, format and source. The uuid_user column also
        // appears in users.
        this.createTemplatesSql = "CREATE TABLE templates (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + " uuid TEXT, " + " uuid_user TEXT, " + " biometric_location TEXT, " + " biometric_modality TEXT, " + " type TEXT, " + " format TEXT, " + " source TEXT, " + " template BLOB )";
        this.createUsersSql = "CREATE TABLE users (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + " uuid_user TEXT, " + " name TEXT )";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        db.execSQL(this.createTemplatesSql);
        db.execSQL(this.createUsersSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
        db.execSQL("DROP TABLE IF EXISTS templates");
        db.execSQL("DROP TABLE IF EXISTS users");
        onCreate(db);
    }
}
