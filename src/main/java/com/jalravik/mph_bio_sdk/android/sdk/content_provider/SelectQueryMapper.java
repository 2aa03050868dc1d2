/*
 * Maps a query URI and selection to the table and where clause that BioStoreProvider.query runs.
 * For dir URIs the caller's selection passes through unchanged. For item URIs the where clause is
 * only _id equal to the quoted last path segment, so the caller's selection is dropped. This
 * mapper builds that clause itself instead of calling buildIdSelection. Unmatched URIs throw
 * IllegalArgumentException.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;

import android.database.DatabaseUtils;
import android.net.Uri;




import kotlin.jvm.internal.Intrinsics;

final class SelectQueryMapper extends Lambda<Pair<? extends String, ? extends String>> implements Function2<Uri,String,Pair<? extends String, ? extends String>> {
   private final UriResolver uriResolver;

   public final Pair<String, String> invoke(Uri uri, String selection) {
      Intrinsics.checkNotNullParameter(uri, "uri");

      Pair result  = null;
      switch(this.uriResolver.resolveMatcherId(uri)) {
      case TEMPLATES_DIR:
         result = new Pair("templates", selection);
         break;
      case TEMPLATES_ITEM:
         // For a URI whose last segment is 5, the clause is _id='5', with quotes added by
         // sqlEscapeString.
         String templateSelection = "_id=".concat(DatabaseUtils.sqlEscapeString(String.valueOf(uri.getLastPathSegment())));
         result = new Pair("templates", templateSelection);
         break;
      case USERS_DIR:
         result = new Pair("users", selection);
         break;
      case USERS_ITEM:
         String userSelection = "_id=".concat(DatabaseUtils.sqlEscapeString(String.valueOf(uri.getLastPathSegment())));
         result = new Pair("users", userSelection);
         break;
      default:
         throw new IllegalArgumentException("Unsupported URI: " + uri);
      }

      return result;
   }

   public SelectQueryMapper(UriResolver uriResolver) {
      // Arity 2 matches the two parameters of Function2.
      super(2);
      this.uriResolver = uriResolver;
   }
}
