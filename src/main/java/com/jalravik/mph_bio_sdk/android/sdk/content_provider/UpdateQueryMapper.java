/*
 * Turns an update request's URI and selection into the table and where clause that
 * BioStoreProvider.update runs. For dir URIs the caller's selection is kept, so a null selection
 * updates every row. For item URIs the update is limited to the _id in the last path segment,
 * combined with the caller's selection through buildIdSelection. Any other URI throws
 * IllegalArgumentException.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;

import android.net.Uri;




import kotlin.jvm.internal.Intrinsics;

final class UpdateQueryMapper extends Lambda<Pair<? extends String, ? extends String>> implements Function2<Uri,String,Pair<? extends String, ? extends String>> {
   private final UriResolver uriResolver;

   public final Pair<String, String> invoke(Uri uri, String selection) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      Pair result;
      switch(this.uriResolver.resolveMatcherId(uri)) {
      case TEMPLATES_DIR:
         result = new Pair("templates",selection);
         break;
      case TEMPLATES_ITEM:
         // For a URI ending in 3 with the selection "name=?", the clause becomes _id='3' AND
         // name=?.
         result = new Pair("templates", BioStoreProvider.Companion.buildIdSelection(BioStoreProvider.companion, uri, selection));
         break;
      case USERS_DIR:
         result = new Pair("users", selection);
         break;
      case USERS_ITEM:
         result = new Pair("users", BioStoreProvider.Companion.buildIdSelection(BioStoreProvider.companion, uri, selection));
         break;
      default:
         throw new IllegalArgumentException("Unsupported URI: " + uri);
      }

      return result;
   }

   public UpdateQueryMapper(UriResolver uriResolver) {
      // Arity 2 matches the two parameters of Function2.
      super(2);
      this.uriResolver = uriResolver;
   }
}
