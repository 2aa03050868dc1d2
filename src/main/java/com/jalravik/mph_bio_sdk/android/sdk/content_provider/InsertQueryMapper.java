/*
 * Maps an insert URI to the table to write and the base content URI that BioStoreProvider.insert
 * appends the new row id to. Only the two dir URIs are accepted. A templates dir URI yields the
 * templates table with the templates contract's table URI, and a users dir URI yields the users
 * table with the users contract's table URI. Item URIs and unmatched URIs throw
 * IllegalArgumentException.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import android.net.Uri;


import com.dramevik.capturesdk.TemplatesContentUri;
import com.dramevik.capturesdk.UsersContentUri;



import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
final class InsertQueryMapper extends Lambda<Pair<? extends String, ? extends Uri>> implements Function1<Uri,Pair<? extends String, ? extends Uri>> {
   private final UriResolver uriResolver;
   private final TemplatesContentUri templatesContract;
   private final UsersContentUri usersContract;

   public final Pair<String, Uri> invoke(Uri uri) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      Pair result;
      switch(this.uriResolver.resolveMatcherId(uri)) {
      case TEMPLATES_DIR:
         // The second element is a base URI, not a where clause; insert appends the row id to it.
         result = new Pair("templates", this.templatesContract.uris.tableUri);
         break;
      case TEMPLATES_ITEM:
      // TEMPLATES_ITEM falls through to default, and USERS_ITEM has no case, so both item kinds
      // throw here.
      default:
         throw new IllegalArgumentException("Unsupported URI: " + uri);
      case USERS_DIR:
         result = new Pair("users", this.usersContract.uris.tableUri);
         break;
      }

      return result;
   }

   public InsertQueryMapper(UriResolver uriResolver, TemplatesContentUri templatesContract, UsersContentUri usersContract) {
      // Arity 1 matches the single parameter of Function1.
      super(1);
      this.uriResolver = uriResolver;
      this.templatesContract = templatesContract;
      this.usersContract = usersContract;
   }
}
