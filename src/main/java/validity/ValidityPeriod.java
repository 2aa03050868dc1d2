package validity;

/**
 * The end of a licence feature's validity, as the licence data holds it.
 */
public class ValidityPeriod {

    /**
     * Kept exactly as the licence data gives it, with no unit conversion.
     */
    public final long timestamp;

    public ValidityPeriod(long timestamp) {
        this.timestamp = timestamp;
    }
}
