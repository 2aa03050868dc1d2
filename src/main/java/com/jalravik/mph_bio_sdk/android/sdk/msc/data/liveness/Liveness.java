package com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness;

/**
 * A liveness interface.
 */
public interface Liveness {
}
