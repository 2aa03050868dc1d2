package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import android.net.Uri;

import bb.g_2;

import nb.p_2;

import ob.i_2;

import zb.f_2;

final class UpdateQueryMapper extends i_2<g_2<? extends String, ? extends String>> implements p_2<Uri,String,g_2<? extends String, ? extends String>> {
   private final UriResolver uriResolver;

   public final g_2<String, String> invoke(Uri uri, String selection) {
      f_2.i(uri, "uri");
      g_2 result;
      switch(this.uriResolver.resolveMatcherId(uri)) {
      case TEMPLATES_DIR:
         result = new g_2("templates",selection);
         break;
      case TEMPLATES_ITEM:
         result = new g_2("templates", BioStoreProvider.Companion.buildIdSelection(BioStoreProvider.companion, uri, selection));
         break;
      case USERS_DIR:
         result = new g_2("users", selection);
         break;
      case USERS_ITEM:
         result = new g_2("users", BioStoreProvider.Companion.buildIdSelection(BioStoreProvider.companion, uri, selection));
         break;
      default:
         throw new IllegalArgumentException("Unsupported URI: " + uri);
      }

      return result;
   }

   public UpdateQueryMapper(UriResolver uriResolver) {
      super(2);
      this.uriResolver = uriResolver;
   }
}
