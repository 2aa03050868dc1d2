/*
 * Reports a configuration loading failure that has no more specific cause.
 */
package com.dramevik.smartsdk.capture.msc.data;

public final class UnexpectedIssueException extends CaptureOptionsError
{
    public UnexpectedIssueException() {
        super("Loading configuration file failed due to unknown issue.", null);
    }
}
