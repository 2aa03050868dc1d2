package moreabout;

// The backend's address for this run; app.network.AuthInterceptor sends the calls there while config.DebugConfig.enabled.
public final class AppSettings {
    /**
     * Stays null until something assigns it; no default address is set here.
     */
    public static String baseUrlPath = null;
    // The identity-proofing host: the calls to it carry the KYC session's apiKey and sessionId headers.
    public static String identityProofingHost = "https://idproofing-api.wr.eu.identity-prod.dramevik.io";

    private AppSettings() {
    }
}
