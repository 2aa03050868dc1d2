/*
 * Names the URI kinds told apart; each ordinal doubles as a UriMatcher code.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

public enum UriMatcherIds {
  UNKNOWN, TEMPLATES_DIR, TEMPLATES_ITEM, USERS_DIR, USERS_ITEM
}
