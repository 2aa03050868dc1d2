package moreabout;

// The backend's address for this run; app.network.AuthInterceptor sends the calls there while config.DebugConfig.enabled.
public final class AppSettings {
    public static String baseUrlPath = null;

    private AppSettings() {
    }
}
