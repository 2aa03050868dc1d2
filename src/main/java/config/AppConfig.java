package config;

/**
 * The app's identifiers with its outside services: the payment gateway's merchant id, the client id
 * of the eSIM download and the device's push token. Runs and tests set them.
 */
public final class AppConfig {
    /**
     * Null until set; nothing here gives them a default.
     */
    public static String merchantId;
    public static String clientId;
    public static String deviceToken;

    private AppConfig() {
    }
}
