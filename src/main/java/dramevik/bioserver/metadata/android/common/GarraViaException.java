package dramevik.bioserver.metadata.android.common;

/**
 * Thrown when the metadata could not be sealed, encrypted or verified.
 */
public class GarraViaException extends RuntimeException {

    /**
     * Unchecked, so sealing failures propagate unless a caller catches them.
     */
    public GarraViaException(String message) {
        super(message);
    }

    public GarraViaException(String message, Throwable cause) {
        super(message, cause);
    }

    public GarraViaException(Throwable cause) {
        super(cause);
    }
}
