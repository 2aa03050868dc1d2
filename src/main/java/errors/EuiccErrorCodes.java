package errors;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The backend's error codes and texts, and the state of a bought eSIM. */
public final class EuiccErrorCodes {
    public static final EuiccErrorCodes INSTANCE = new EuiccErrorCodes();

    /** The error texts by code, as the backend gives them (GET {base}contents/errors). */
    public static final Map<String, String> errorMessages = new HashMap<>();

    /** The codes with which the backend refuses a signed-in user's token: the user signs in again. */
    public static final List<String> sessionErrorCodes = List.of("SESSION_EXPIRED");

    /** The plan chosen on the my plan screen, handed to the payment (or kept while the traveller logs in). */
    public static android.os.Parcelable planData;

    public enum PaymentStatus {
        ACTIVE
    }

    private EuiccErrorCodes() {
    }
}
