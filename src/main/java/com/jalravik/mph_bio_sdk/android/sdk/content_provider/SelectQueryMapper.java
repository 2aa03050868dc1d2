package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import android.database.DatabaseUtils;
import android.net.Uri;

import bb.g_2;

import nb.p_2;

import ob.i_2;

import zb.f_2;

final class SelectQueryMapper extends i_2<g_2<? extends String, ? extends String>> implements p_2<Uri,String,g_2<? extends String, ? extends String>> {
   private final UriResolver uriResolver;

   public final g_2<String, String> invoke(Uri uri, String selection) {
      f_2.i(uri, "uri");

      g_2 result  = null;
      switch(this.uriResolver.resolveMatcherId(uri)) {
      case TEMPLATES_DIR:
         result = new g_2("templates", selection);
         break;
      case TEMPLATES_ITEM:
         String templateSelection = "_id=".concat(DatabaseUtils.sqlEscapeString(String.valueOf(uri.getLastPathSegment())));
         result = new g_2("templates", templateSelection);
         break;
      case USERS_DIR:
         result = new g_2("users", selection);
         break;
      case USERS_ITEM:
         String userSelection = "_id=".concat(DatabaseUtils.sqlEscapeString(String.valueOf(uri.getLastPathSegment())));
         result = new g_2("users", userSelection);
         break;
      default:
         throw new IllegalArgumentException("Unsupported URI: " + uri);
      }

      return result;
   }

   public SelectQueryMapper(UriResolver uriResolver) {
      super(2);
      this.uriResolver = uriResolver;
   }
}
