package analytics;

/** The names of the analytics events the payment records. */
public final class AnalyticsEvents {
    /** The card was refused three times in a row: the user is asked to use another card. */
    public static final String maxPaymentAttempt = "max_payment_attempt";

    /**
     * Constants only; the private constructor keeps it from being instantiated.
     */
    private AnalyticsEvents() {
    }
}
