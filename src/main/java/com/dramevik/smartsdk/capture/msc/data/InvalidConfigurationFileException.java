/*
 * Reports a configuration file whose structure could not be parsed, with a fixed message.
 */
package com.dramevik.smartsdk.capture.msc.data;

public final class InvalidConfigurationFileException extends CaptureOptionsError
{
    public InvalidConfigurationFileException() {
        super("Configuration file cannot be parsed. Make sure file structure is correct.", null);
    }
}
