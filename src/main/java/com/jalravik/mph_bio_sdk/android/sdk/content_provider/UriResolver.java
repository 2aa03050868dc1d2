/*
 * Maps content URIs under one authority to UriMatcherIds. The UriMatcher is built on first use by
 * UriMatcherFactory, which registers the templates and users collections and their single-item
 * paths with codes equal to the enum ordinals. resolveMatcherId then turns the matched code back
 * into the enum constant.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import android.content.UriMatcher;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

import java.util.Objects;



public final class UriResolver {

  public final String authority;

  public UriResolver(String authority) {
    this.authority = authority;
    matcher = LazyKt.lazy(new UriMatcherFactory());
  }


  /**
   * Kotlin Lazy wrapping the UriMatcher; the first getValue builds it through UriMatcherFactory,
   * and later calls reuse it.
   */
  public final Lazy matcher;

  /**
   * Resolve the [Uri.path] to return the correct [UriMatcherIds] that will be used to perform the correct operation on the database
   */
  public final UriMatcherIds resolveMatcherId(Uri uri) {
    // UriMatcher returns -1, the constructor's no-match code, when no pattern fits; for example, a
    // URI with path templates/42 under this authority yields 2.
    int match = ((UriMatcher) this.matcher.getValue()).match(uri);
    UriMatcherIds[] values = UriMatcherIds.values();
    UriMatcherIds found = null;
    int i = 0;

    // Linear search for the constant whose ordinal equals the code; -1 matches none, so found
    // stays null.
    for (int count = values.length; i < count; i++) {
      UriMatcherIds id = values[i];
      if (id.ordinal() == match) {
        found = id;
        break;
      }
    }

    UriMatcherIds result;
    // Unmatched URIs fall back to UNKNOWN, whose ordinal 0 is never registered as a code.
    if (found == null) {
      result = UriMatcherIds.UNKNOWN;
    } else {
      result = found;
    }

    return result;
  }

  private
  class UriMatcherFactory extends Lambda<UriMatcher> implements Function0<UriMatcher> {
    UriMatcherFactory() {
      super(0);
    }

    @Override
    public final UriMatcher invoke() {

      UriResolver resolver = UriResolver.this;

      Objects.requireNonNull(resolver);

      // Codes match the ordinals of UriMatcherIds
      UriMatcher matcher = new UriMatcher(-1);
      // '#' in a pattern matches one numeric path segment, so templates/abc does not resolve to
      // TEMPLATES_ITEM.
      matcher.addURI(resolver.authority, "templates", 1);
      matcher.addURI(resolver.authority, "templates/#", 2);
      matcher.addURI(resolver.authority, "users", 3);
      matcher.addURI(resolver.authority, "users/#", 4);
      return matcher;
    }
  }
}
