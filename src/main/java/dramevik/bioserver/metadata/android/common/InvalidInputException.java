package dramevik.bioserver.metadata.android.common;

/**
 * Thrown when the secrets, certificates or metadata handed in are missing or empty.
 */
public class InvalidInputException extends GarraViaException {

    /**
     * A GarraViaException, so catching that also catches bad input.
     */
    public InvalidInputException(String message, Throwable cause) {
        super(message, cause);
    }
}
