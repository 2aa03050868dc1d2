package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

public enum UriMatcherIds {
  UNKNOWN, LIST_TEMPLATES_ID, ITEM_TEMPLATES_ID, LIST_USER_ID, ITEM_USER_ID
}
