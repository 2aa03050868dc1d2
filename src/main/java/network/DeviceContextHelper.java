/*
 * Builds the device description sent with gateway calls as a fresh JSONObject of four fields: the
 * model and OS release from Build, a fixed "Android" OS type, and the package name of the given
 * Context. run only delegates to build.
 */
package network;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The device's context that every call to the payment gateway carries ({@code deviceContext}). */
public final class DeviceContextHelper {
    private DeviceContextHelper() {
    }

    public static JSONObject build(Context context) throws JSONException {
        JSONObject device = new JSONObject();
        device.put("deviceModel", Build.MODEL);
        device.put("osType", "Android");
        device.put("osVersion", Build.VERSION.RELEASE);
        device.put("appPackage", context.getPackageName());
        return device;
    }

    public static JSONObject run(Context context) throws JSONException {
        return build(context);
    }
}
