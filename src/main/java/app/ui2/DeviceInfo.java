package app.ui2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.euicc.EuiccManager;

import com.orange.esimfortravelers.EsimApplication;

import java.util.Locale;

// What the device registration (POST devices) says about this device and app.
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getDeviceId(Context context) {
        // The returned value may be null, so callers should allow for that.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isEsimSupported(Context context) {
        EuiccManager euiccManager = (EuiccManager) context.getSystemService(Context.EUICC_SERVICE);
        // Devices without the eUICC service return null here, and they count as not supporting
        // eSIM.
        return euiccManager != null && euiccManager.isEnabled();
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static int getVersionCode(Context context) {
        try {
            // getLongVersionCode needs API 28 or later. The int cast keeps only the low 32 bits of
            // the version code.
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package reports version code 0 rather than throwing.
            return 0;
        }
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    // The device and app, as told to the support in a help e-mail.
    public static String getInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (" + getSdkVersion() + "), app " + getVersionCode(context);
    }

    // The same, for the running application (app.base.TokenFetchListener).
    public static String getDeviceId() {
        return getDeviceId(EsimApplication.getAppContext());
    }

    public static boolean isEsimSupported() {
        return isEsimSupported(EsimApplication.getAppContext());
    }

    public static int getVersionCode() {
        return getVersionCode(EsimApplication.getAppContext());
    }

    // A phone number as the screens show it: its first digit, then its digits in pairs ("6 12 34 56 78").
    public static String formatMsisdn(String msisdn) {
        StringBuilder formatted = new StringBuilder();
        // Spaces go where an even number of digits remains. "612345678" (9 digits) becomes "6 12
        // 34 56 78", and "0612345678" becomes "06 12 34 56 78". A null number throws
        // NullPointerException.
        for (int i = 0; i < msisdn.length(); i++) {
            if (i > 0 && (msisdn.length() - i) % 2 == 0) {
                formatted.append(' ');
            }
            formatted.append(msisdn.charAt(i));
        }
        return formatted.toString();
    }

    // A date the backend gives in seconds since the epoch, as the screens show it (dd/MM/yyyy).
    public static String formatDate(long seconds) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. The
        // date is shown in the device's default time zone, and 1700000000 seconds becomes
        // 1700000000000 ms.
        return new java.text.SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new java.util.Date(seconds * 1000L));
    }
}
