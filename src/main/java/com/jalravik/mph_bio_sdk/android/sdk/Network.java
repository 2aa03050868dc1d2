/*
 * Selects which network analytics reporting uses, passed to enableAnalytics.
 */
package com.jalravik.mph_bio_sdk.android.sdk;

public enum Network {
   WIFI,
   DEFAULT;

}
