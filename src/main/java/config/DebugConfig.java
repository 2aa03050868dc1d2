package config;

// Process-wide flags: `enabled` points the backend calls at moreabout.AppSettings.baseUrlPath.
public final class DebugConfig {
    /**
     * Every flag starts false; nothing in this class sets them.
     */
    public static boolean enabled = false;
    public static boolean ready = false;
    public static boolean useMockData = false;
    public static boolean paymentProcessed = false;

    private DebugConfig() {
    }
}
