/*
 * Lists four analytics server choices: US and EU, each with a DEV_ variant.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

public enum AnalyticsServer {
    SERVER_US, SERVER_EU, DEV_SERVER_EU, DEV_SERVER_US
}
