package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.v4.media.a_2;
import android.text.TextUtils;

import bb.g_2;

import com.dramevik.capturesdk.BaseProvider;
import com.dramevik.capturesdk.DatabaseHelper;
import com.dramevik.capturesdk.BioStoreDependencies;
import com.dramevik.capturesdk.RepositoryProvider;
import com.dramevik.capturesdk.TemplatesContentUri;
import com.dramevik.capturesdk.UsersContentUri;

import java.util.Objects;

import nb.l_2;
import nb.p_2;

import zb.f_2;

public final class BioStoreProvider extends ContentProvider {
    public static final Companion companion = new Companion();
    public DatabaseHelper sqliteHelper;
    public TemplatesContentUri templatesContract;
    public UsersContentUri usersContract;
    public UriResolver uriResolver;
    public p_2<? super Uri, ? super String, g_2<String, String>> selectQueryMapper;
    public l_2<? super Uri, ? extends g_2<String, ? extends Uri>> insertQueryMapper;
    public p_2<? super Uri, ? super String, g_2<String, String>> deleteQueryMapper;
    public p_2<? super Uri, ? super String, g_2<String, String>> updateQueryMapper;

    public static final class Companion {
        // Selects the row whose id is the URI's last path segment, and-ed with the caller's selection if any
        public static final String buildIdSelection(Companion $this, Uri uri, String selection) {
            return a_2.a("_id=").append(DatabaseUtils.sqlEscapeString(String.valueOf(uri.getLastPathSegment())))
                    .append(!TextUtils.isEmpty(selection) ? i.f_2.a(" AND ", selection) : "").toString();
        }

    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        f_2.i(uri, "uri");
        p_2 mapper = this.deleteQueryMapper;
        if (mapper == null) {
            f_2.z("deleteQueryMapper");
        }

        g_2 tableAndWhere = (g_2)mapper.invoke(uri, selection);
        String table = (String)tableAndWhere.a;
        String where = (String)tableAndWhere.b;
        DatabaseHelper helper = this.sqliteHelper;
        if (helper == null) {
            f_2.z("sqliteHelper");
        }

        SQLiteDatabase database = helper.getWritableDatabase();
        int rowDeleted = database
                .delete(table, where, selectionArgs);
        return rowDeleted;
    }

    public String getType(Uri uri) {
        f_2.i(uri, "uri");
        UriResolver resolver = this.uriResolver;
        if (resolver == null) {
            f_2.z("uriResolver");
        }

        BaseProvider contract;
        String contentDir;
        switch(resolver.resolveMatcherId(uri)) {
            case TEMPLATES_DIR:
                contract = this.templatesContract;
                if (contract == null) {
                    f_2.z("templatesContract");
                }

                contentDir = contract.uris.contentDirType;
                break;
            case TEMPLATES_ITEM:
                contract = this.templatesContract;
                if (contract == null) {
                    f_2.z("templatesContract");
                }

                contentDir = contract.uris.contentItemType;
                break;
            case USERS_DIR:
                contract = this.usersContract;
                if (contract == null) {
                    f_2.z("usersContract");
                }

                contentDir = contract.uris.contentDirType;
                break;
            case USERS_ITEM:
                contract = this.usersContract;
                if (contract == null) {
                    f_2.z("usersContract");
                }

                contentDir = contract.uris.contentItemType;
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }

        return contentDir;
    }

    public Uri insert(Uri uri, ContentValues values) {
        f_2.i(uri, "uri");
        l_2 mapper = this.insertQueryMapper;
        if (mapper == null) {
            f_2.z("insertQueryMapper");
        }

        g_2 tableAndUri = (g_2)mapper.invoke(uri);
        String table = (String)tableAndUri.a;
        Uri contentDir = (Uri)tableAndUri.b;
        DatabaseHelper helper = this.sqliteHelper;
        if (helper == null) {
            f_2.z("sqliteHelper");
        }

        long rowId = helper.getWritableDatabase().insert(table, (String)null, values);
        contentDir = ContentUris.withAppendedId(contentDir, rowId);
        return contentDir;
    }

    public boolean onCreate() {
        Context context = this.getContext();
        Objects.requireNonNull(context);
        RepositoryProvider factory = BioStoreDependencies.factory.create(context);
        String authority = factory.getAuthority();
        this.templatesContract = factory.getTemplateStore();
        this.usersContract = factory.getSessionStore();
        DatabaseHelper.Companion helperCompanion = DatabaseHelper.companion;
        this.sqliteHelper = new DatabaseHelper(context, "MPH_BIO_SDK_DATABASE", null, 4);
        UriResolver resolver = new UriResolver(authority);
        this.uriResolver = resolver;
        this.selectQueryMapper = (p_2)(new SelectQueryMapper(resolver));
        UriResolver uriResolver = this.uriResolver;
        if (uriResolver == null) {
            f_2.z("uriResolver");
        }

        TemplatesContentUri templatesContentUri = this.templatesContract;
        if (templatesContentUri == null) {
            f_2.z("templatesContract");
        }

        UsersContentUri usersContentUri = this.usersContract;
        if (usersContentUri == null) {
            f_2.z("usersContract");
        }

        f_2.i(uriResolver, "uriResolver");
        f_2.i(templatesContentUri, "templatesContract");
        f_2.i(usersContentUri, "usersContract");
        this.insertQueryMapper = (l_2)(new InsertQueryMapper(uriResolver, templatesContentUri, usersContentUri));
        uriResolver = this.uriResolver;
        if (uriResolver == null) {
            f_2.z("uriResolver");
        }

        f_2.i(uriResolver, "uriResolver");
        this.deleteQueryMapper = (p_2)(new DeleteQueryMapper(uriResolver));
        uriResolver = this.uriResolver;
        if (uriResolver == null) {
            f_2.z("uriResolver");
        }

        f_2.i(uriResolver, "uriResolver");
        this.updateQueryMapper = (p_2)(new UpdateQueryMapper(uriResolver));
        return true;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        f_2.i(uri, "uri");
        p_2 mapper = this.selectQueryMapper;
        if (mapper == null) {
            f_2.z("selectQueryMapper");
        }

        g_2 tableAndFilter = (g_2)mapper.invoke(uri, selection);
        String table = (String)tableAndFilter.a;
        String filter = (String)tableAndFilter.b;
        DatabaseHelper helper = this.sqliteHelper;
        if (helper == null) {
            f_2.z("sqliteHelper");
        }

        Cursor cursor = helper.getWritableDatabase().query(table, projection, filter, selectionArgs, null, null, sortOrder);
        return cursor;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        f_2.i(uri, "uri");
        p_2 mapper = this.updateQueryMapper;
        if (mapper == null) {
            f_2.z("updateQueryMapper");
        }

        g_2 tableAndWhere = (g_2)mapper.invoke(uri, selection);
        String table = (String)tableAndWhere.a;
        String where = (String)tableAndWhere.b;
        DatabaseHelper helper = this.sqliteHelper;
        if (helper == null) {
            f_2.z("sqliteHelper");
        }

        SQLiteDatabase database = helper
                .getWritableDatabase();
        int rowsUpdated = database.update(table, values, where, selectionArgs);
        return rowsUpdated;
    }
}
