/*
 * Exposes a SQLite database as an Android content provider over two tables, templates and users.
 * onCreate builds everything the other methods use: a database helper, a URI resolver for the
 * authority that the dependency factory supplies, the two contract objects, and one mapper per
 * operation. Each of query, insert, update and delete first passes the URI to its mapper, along
 * with the caller's selection except for insert. The mapper chooses the table and the final where
 * clause or base URI, and then the matching SQLiteDatabase call runs. getType uses the same
 * resolver to choose a dir or item MIME type from the matching contract. Every instance field is
 * set in onCreate, and a method that finds one still null throws an uninitialized-property
 * exception.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;


import com.dramevik.capturesdk.BaseProvider;
import com.dramevik.capturesdk.DatabaseHelper;
import com.dramevik.capturesdk.BioStoreDependencies;
import com.dramevik.capturesdk.RepositoryProvider;
import com.dramevik.capturesdk.TemplatesContentUri;
import com.dramevik.capturesdk.UsersContentUri;

import java.util.Objects;


import kotlin.jvm.internal.Intrinsics;

public final class BioStoreProvider extends ContentProvider {
    /**
     * Holds buildIdSelection, which the delete and update mappers share to build item where
     * clauses.
     */
    public static final Companion companion = new Companion();
    /**
     * Every operation opens the writable database through this helper, query included.
     */
    public DatabaseHelper sqliteHelper;
    /**
     * Supplies the templates MIME types to getType and the templates base URI to the insert
     * mapper.
     */
    public TemplatesContentUri templatesContract;
    public UsersContentUri usersContract;
    /**
     * Classifies a URI as templates or users, dir or item, and every mapper and getType switch on
     * its result.
     */
    public UriResolver uriResolver;
    /**
     * Maps (uri, selection) to (table, where clause) for query.
     */
    public Function2<? super Uri, ? super String, Pair<String, String>> selectQueryMapper;
    /**
     * Maps a URI to (table, base content URI); the new row id is appended to that URI.
     */
    public Function1<? super Uri, ? extends Pair<String, ? extends Uri>> insertQueryMapper;
    public Function2<? super Uri, ? super String, Pair<String, String>> deleteQueryMapper;
    public Function2<? super Uri, ? super String, Pair<String, String>> updateQueryMapper;

    public static final class Companion {
        // Selects the row whose id is the URI's last path segment, and-ed with the caller's selection if any
        public static final String buildIdSelection(Companion $this, Uri uri, String selection) {
            // sqlEscapeString wraps the segment in single quotes and doubles any quote inside it.
            // For a URI ending in 7 and the selection "name=?", the clause is _id='7' AND name=?.
            // For a null or empty selection it is just _id='7'. A URI with no path segments gives
            // _id='null'.
            return new StringBuilder("_id=").append(DatabaseUtils.sqlEscapeString(String.valueOf(uri.getLastPathSegment())))
                    .append(!TextUtils.isEmpty(selection) ? " AND " + selection : "").toString();
        }

    }

    /**
     * Returns the count that SQLiteDatabase.delete reports. selectionArgs pass through unchanged
     * and bind only to '?' placeholders in the caller's selection, because the item id is quoted
     * inline rather than bound.
     */
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Function2 mapper = this.deleteQueryMapper;
        if (mapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deleteQueryMapper");
        }

        // The mapper throws IllegalArgumentException for an unmatched URI before the database is
        // opened.
        Pair tableAndWhere = (Pair)mapper.invoke(uri, selection);
        String table = (String)tableAndWhere.getFirst();
        String where = (String)tableAndWhere.getSecond();
        DatabaseHelper helper = this.sqliteHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sqliteHelper");
        }

        SQLiteDatabase database = helper.getWritableDatabase();
        int rowDeleted = database
                .delete(table, where, selectionArgs);
        return rowDeleted;
    }

    /**
     * Item URIs get the contract's itemMimeType and dir URIs get its dirMimeType.
     */
    public String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        UriResolver resolver = this.uriResolver;
        if (resolver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uriResolver");
        }

        BaseProvider contract;
        String contentDir;
        switch(resolver.resolveMatcherId(uri)) {
            case TEMPLATES_DIR:
                contract = this.templatesContract;
                if (contract == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("templatesContract");
                }

                contentDir = contract.uris.dirMimeType;
                break;
            case TEMPLATES_ITEM:
                contract = this.templatesContract;
                if (contract == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("templatesContract");
                }

                contentDir = contract.uris.itemMimeType;
                break;
            case USERS_DIR:
                contract = this.usersContract;
                if (contract == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("usersContract");
                }

                contentDir = contract.uris.dirMimeType;
                break;
            case USERS_ITEM:
                contract = this.usersContract;
                if (contract == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("usersContract");
                }

                contentDir = contract.uris.itemMimeType;
                break;
            default:
                // A URI the resolver does not classify as one of the four kinds is rejected here.
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }

        return contentDir;
    }

    /**
     * Only dir URIs get past the mapper, so a row is always inserted into a whole table and never
     * at an item URI.
     */
    public Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Function1 mapper = this.insertQueryMapper;
        if (mapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("insertQueryMapper");
        }

        Pair tableAndUri = (Pair)mapper.invoke(uri);
        String table = (String)tableAndUri.getFirst();
        Uri contentDir = (Uri)tableAndUri.getSecond();
        DatabaseHelper helper = this.sqliteHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sqliteHelper");
        }

        // Passes a null nullColumnHack, so the values alone define the inserted row.
        long rowId = helper.getWritableDatabase().insert(table, (String)null, values);
        // For a base URI ending in /users and row id 12, the result ends in /users/12.
        contentDir = ContentUris.withAppendedId(contentDir, rowId);
        return contentDir;
    }

    /**
     * Order matters here: the contracts and the resolver are set before any mapper is built,
     * because the mappers keep those objects for their whole life. The method returns true
     * whenever it does not throw.
     */
    public boolean onCreate() {
        Context context = this.getContext();
        // Throws NullPointerException if the provider has no context, and nothing below runs.
        Objects.requireNonNull(context);
        RepositoryProvider factory = BioStoreDependencies.factory.getInstance(context);
        String authority = factory.getAuthority();
        this.templatesContract = factory.getTemplateStore();
        this.usersContract = factory.getSessionStore();
        DatabaseHelper.Companion helperCompanion = DatabaseHelper.companion;
        // Opens the named database at schema version 4 through the helper.
        this.sqliteHelper = new DatabaseHelper(context, "MPH_BIO_SDK_DATABASE", null, 4);
        // URI matching follows the authority from the factory, so URIs under any other authority
        // reach the default branches and are rejected.
        UriResolver resolver = new UriResolver(authority);
        this.uriResolver = resolver;
        // The select mapper needs only the resolver and can be built right away.
        this.selectQueryMapper = (Function2)(new SelectQueryMapper(resolver));
        UriResolver uriResolver = this.uriResolver;
        if (uriResolver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uriResolver");
        }

        TemplatesContentUri templatesContentUri = this.templatesContract;
        if (templatesContentUri == null) {
            Intrinsics.throwUninitializedPropertyAccessException("templatesContract");
        }

        UsersContentUri usersContentUri = this.usersContract;
        if (usersContentUri == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usersContract");
        }

        Intrinsics.checkNotNullParameter(uriResolver, "uriResolver");
        Intrinsics.checkNotNullParameter(templatesContentUri, "templatesContract");
        Intrinsics.checkNotNullParameter(usersContentUri, "usersContract");
        // The insert mapper also keeps both contracts, because it returns their table URIs as the
        // base for new rows.
        this.insertQueryMapper = (Function1)(new InsertQueryMapper(uriResolver, templatesContentUri, usersContentUri));
        uriResolver = this.uriResolver;
        if (uriResolver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uriResolver");
        }

        Intrinsics.checkNotNullParameter(uriResolver, "uriResolver");
        this.deleteQueryMapper = (Function2)(new DeleteQueryMapper(uriResolver));
        uriResolver = this.uriResolver;
        if (uriResolver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uriResolver");
        }

        Intrinsics.checkNotNullParameter(uriResolver, "uriResolver");
        this.updateQueryMapper = (Function2)(new UpdateQueryMapper(uriResolver));
        return true;
    }

    /**
     * Projection and sortOrder pass straight through, and no grouping or having clause is applied.
     * The returned cursor stays open for the caller.
     */
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Function2 mapper = this.selectQueryMapper;
        if (mapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectQueryMapper");
        }

        Pair tableAndFilter = (Pair)mapper.invoke(uri, selection);
        String table = (String)tableAndFilter.getFirst();
        String filter = (String)tableAndFilter.getSecond();
        DatabaseHelper helper = this.sqliteHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sqliteHelper");
        }

        // Reads through the writable database, the same handle that the other operations use.
        Cursor cursor = helper.getWritableDatabase().query(table, projection, filter, selectionArgs, null, null, sortOrder);
        return cursor;
    }

    /**
     * Like delete, but writes the values. Item URIs narrow the update to one _id, combined with
     * the caller's selection.
     */
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Function2 mapper = this.updateQueryMapper;
        if (mapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updateQueryMapper");
        }

        Pair tableAndWhere = (Pair)mapper.invoke(uri, selection);
        String table = (String)tableAndWhere.getFirst();
        String where = (String)tableAndWhere.getSecond();
        DatabaseHelper helper = this.sqliteHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sqliteHelper");
        }

        SQLiteDatabase database = helper
                .getWritableDatabase();
        int rowsUpdated = database.update(table, values, where, selectionArgs);
        return rowsUpdated;
    }
}
