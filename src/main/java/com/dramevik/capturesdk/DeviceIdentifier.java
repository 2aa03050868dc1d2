/*
 * Reads the Settings.Secure "android_id" value once at construction and pairs it with the fixed
 * key name "deviceId"; neither field changes afterwards.
 */
package com.dramevik.capturesdk;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public final class DeviceIdentifier {
    public final String idKey;
    public final String deviceId;

    public DeviceIdentifier(Context context) {
        this.idKey = "deviceId";
        ContentResolver contentResolver = context.getContentResolver();
        String androidId = Settings.Secure.getString(contentResolver, "android_id");
        this.deviceId = androidId;
    }
}
