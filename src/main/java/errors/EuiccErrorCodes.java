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
    /**
     * The texts of an eSIM download's failures by the error code the device's eUICC reports, one map a
     * failing operation (EuiccManager's OPERATION_*): codes not in a map get the operation's generic text.
     */
    public static final Map<Integer, Integer> downloadErrors = Map.of(
            10001, com.orange.esimfortravelers.R.string.err_invalid_matching_id,
            10004, com.orange.esimfortravelers.R.string.err_op_euicc_gsma_insufficient_memory);
    /**
     * Empty maps: every failure of these operations gets the operation's generic text.
     */
    public static final Map<Integer, Integer> simSlotErrors = Map.of();
    public static final Map<Integer, Integer> euiccCardErrors = Map.of();
    public static final Map<Integer, Integer> smdxErrors = Map.of();
    public static final Map<Integer, Integer> switchErrors = Map.of();
    public static final Map<Integer, Integer> metadataErrors = Map.of();
    /**
     * Map.of rejects a duplicate key by throwing when the class loads, so each code appears once.
     */
    public static final Map<Integer, Integer> gsmaErrors = Map.of(
            10004, com.orange.esimfortravelers.R.string.err_op_euicc_gsma_insufficient_memory);

    public enum PaymentStatus {
        ACTIVE
    }

    private EuiccErrorCodes() {
    }
}
