package moreabout;

// Process-wide mutable values shared through static fields.
public final class Settings2 {
    public static String primaryText = "";
    public static boolean isActive = false;
    public static String secondaryText = "";
    public static String firstOptional = null;
    public static String secondOptional = null;
    public static String thirdOptional = null;
    public static String fourthOptional = null;
    // The signed-in user: the auth token the account calls carry, and the flag.
    public static String userId = null;
    public static boolean isSignedIn = false;
    // The identity-proofing session (KYC init): sent as headers to the identity-proofing host.
    public static String apiKey = null;
    public static String sessionId = null;
}
