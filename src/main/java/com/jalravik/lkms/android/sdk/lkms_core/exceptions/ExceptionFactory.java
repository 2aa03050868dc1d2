/*
 * Maps an ErrorCode to a specific LkmsException subclass. Three overloads fill in a missing
 * message or cause and delegate to the four-argument form, whose switch chooses the class. Codes
 * the switch does not list fall to LkmsUnknownException.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

import com.jalravik.lkms.android.sdk.lkms_core.network.ErrorCode;

public class ExceptionFactory {
    /**
     * Takes errorCode.getMessage() as the message, through the Throwable overload. The cause is a
     * bare Throwable named after the constant, so INVALID_HASH yields a cause whose message is
     * "INVALID_HASH".
     */
    public static LkmsException createExceptionFromErrorCode(ErrorCode errorCode){
        return ExceptionFactory.createExceptionFromErrorCode(errorCode,new Throwable(errorCode.name()));
    }

    /**
     * Keeps the caller's message but still attaches a synthetic cause carrying the constant's
     * name, so the stack trace shows which code produced it.
     */
    public static LkmsException createExceptionFromErrorCode(ErrorCode errorCode, String message) {
        return createExceptionFromErrorCode(errorCode, message, new Throwable(errorCode.name()));
    }

    /**
     * Takes the message from the error code itself, keeping the caller's cause.
     */
    public static LkmsException createExceptionFromErrorCode(ErrorCode errorCode, Throwable cause) {
        return createExceptionFromErrorCode(errorCode, errorCode.getMessage(), cause);
    }

    /**
     * A null errorCode throws NullPointerException at the enum switch before any exception object
     * is built.
     */
    public static LkmsException createExceptionFromErrorCode(ErrorCode errorCode, String message, Throwable cause) {
        switch (errorCode) {
            case INVALID_MAX_ACTIVATION_COUNT:
                return new LkmsInvalidMaxActivationCountException(message, cause);
            // Format and status problems share one class, so the thrown type alone cannot tell
            // these two codes apart.
            case LICENCE_FORMAT_INVALID: // fall
            case INVALID_LICENSE_STATUS:
                return new LkmsInvalidLicenseException(message, cause);
            case PROFILE_EXPIRED:
                return new LkmsProfileExpiredException(message, cause);
            case ACTIVATION_COUNT_EXCEEDED:
                return new LkmsActivationCountExceededException(message, cause);
            case INVALID_HASH:
                return new LkmsInvalidHashException(message, cause);
            case INVALID_SESSION_STATE:
                return new LkmsInvalidSessionStateException(message, cause);
            // This class extends LkmsProfileNotFoundException, so a catch for that type also
            // receives this code.
            case PROFILE_OR_API_KEY_NOT_FOUND:
                return new LkmsProfileOrApiKeyNotFoundException(message, cause);
            case PROFILE_NOT_FOUND:
                return new LkmsProfileNotFoundException(message, cause);
            case LICENSE_NOT_FOUND:
                return new LkmsLicenseNotFoundException(message, cause);
            case APPLICATION_NOT_FOUND:
                return new LkmsApplicationNotFoundException(message, cause);
            case PROFILE_ALREADY_EXISTS:
                return new LkmsProfileAlreadyExistsException(message, cause);
            case LICENSE_EXPIRED:
                return new LkmsLicenseExpiredException(message, cause);
            case LICENSE_NOT_INIT:
                return new LkmsLicenseNotInitializedException(message, cause);
            case ACTIVATION_KEY_ERROR: // fall
            case ACTIVATION_PARAMETER_ERROR:
                return new LkmsActivationDataException(message, cause);
            // Feature lookups reuse the license-not-found class, so one catch for
            // LkmsLicenseNotFoundException covers both codes.
            case LICENSE_FEATURE_NOT_FOUND:
                return new LkmsLicenseNotFoundException(message, cause);
            case LICENSE_CERTIFICATE_EXPIRED: // fall
            case LICENSE_CERTIFICATE_NOT_YET_VALID:
                return new LkmsCertificateExpiredException(message, cause);
            // Any constant not listed above becomes LkmsUnknownException with the same message and
            // cause.
            default:
                return new LkmsUnknownException(message, cause);
        }
    }
}
