package config;

/**
 * The session's values from the device registration (POST devices): the access token every call
 * carries (app.network.AuthInterceptor), the server's URLs (gateway, 3-D Secure TermUrl, password
 * reset, the biometric licence server with its profile and key), the support e-mail and the
 * version check.
 */
public final class ApiConfig {
    public static final ApiConfig INSTANCE = new ApiConfig();

    /**
     * All of these are null until the registration fills them, so readers handle null.
     */
    public static String accessToken;
    public static String gwUrl;
    public static String mercanetTermsUrl;
    public static String forgotPasswordUrl;
    public static String contactUsEmail;
    public static String dramevikUrl;
    public static String dramevikLicenceProfileId;
    public static String dramevikLicenceKey;
    /**
     * Boxed: unboxing it before the registration answers throws NullPointerException.
     */
    public static Boolean needUpdate;
    public static String lastVersion;

    private ApiConfig() {
    }
}
