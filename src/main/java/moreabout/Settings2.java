package moreabout;

// Process-wide mutable values shared through static fields.
public final class Settings2 {
    /**
     * The text fields start as "", and clearUserId and clearUserEmail reset them to "" rather than
     * null.
     */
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
    // The identity check's server and the user's identity there (the KYC init's kycServerUrl and identityId).
    public static String kycServerUrl = null;
    public static String identityId = null;
    // The signed-in user's e-mail, as entered at log in.
    public static String userEmail = null;
    // The optional update was put off: not asked again while the app runs.
    public static boolean skipUpdatePrompt = false;

    // Log out (app.base.BaseViewModel.logout) clears the user's session, one value each.
    public static void clearSignIn() {
        // isActive is reset together with isSignedIn.
        isSignedIn = false;
        isActive = false;
    }

    /**
     * Each clear method resets one session value and its paired field only. Other values are left
     * as they are, so a full log out must call every method.
     */
    public static void clearUserId() {
        userId = null;
        primaryText = "";
    }

    public static void clearUserEmail() {
        userEmail = null;
        secondaryText = "";
    }

    public static void removeText2() {
        apiKey = null;
        firstOptional = null;
    }

    public static void removeText3() {
        sessionId = null;
        secondOptional = null;
    }

    public static void removeText4() {
        kycServerUrl = null;
        thirdOptional = null;
    }

    public static void removeText5() {
        identityId = null;
        fourthOptional = null;
    }
}
