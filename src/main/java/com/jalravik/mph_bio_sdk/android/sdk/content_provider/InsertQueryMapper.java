package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import android.net.Uri;

import bb.g_2;

import com.dramevik.capturesdk.TemplatesContentUri;
import com.dramevik.capturesdk.UsersContentUri;

import nb.l_2;

import ob.i_2;

import zb.f_2;

@SuppressWarnings("unchecked")
final class InsertQueryMapper extends i_2<g_2<? extends String, ? extends Uri>> implements l_2<Uri,g_2<? extends String, ? extends Uri>> {
   private final UriResolver uriResolver;
   private final TemplatesContentUri templatesContract;
   private final UsersContentUri usersContract;

   public final g_2<String, Uri> invoke(Uri uri) {
      f_2.i(uri, "uri");
      g_2 result;
      switch(this.uriResolver.resolveMatcherId(uri)) {
      case TEMPLATES_DIR:
         result = new g_2("templates", this.templatesContract.uris.contentUri);
         break;
      case TEMPLATES_ITEM:
      default:
         throw new IllegalArgumentException("Unsupported URI: " + uri);
      case USERS_DIR:
         result = new g_2("users", this.usersContract.uris.contentUri);
         break;
      }

      return result;
   }

   public InsertQueryMapper(UriResolver uriResolver, TemplatesContentUri templatesContract, UsersContentUri usersContract) {
      super(1);
      this.uriResolver = uriResolver;
      this.templatesContract = templatesContract;
      this.usersContract = usersContract;
   }
}
