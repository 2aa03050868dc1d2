/*
 * Reports that the configuration file failed signature verification; the message is fixed.
 */
package com.dramevik.smartsdk.capture.msc.data;

public final class SignatureVerificationException extends CaptureOptionsError
{
    public SignatureVerificationException() {
        super("Signature verification for configuration file failed.", null);
    }
}
