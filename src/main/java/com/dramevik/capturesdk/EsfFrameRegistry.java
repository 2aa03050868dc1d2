/*
 * Exposes one public mutable map from Long keys to frame info, iterating in insertion order.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.document.EsfFrameInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EsfFrameRegistry {

    public final Map<Long, EsfFrameInfo> frames = new LinkedHashMap<Long, EsfFrameInfo>();
}
