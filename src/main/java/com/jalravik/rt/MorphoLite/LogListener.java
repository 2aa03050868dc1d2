/*
 * Callback that receives each log message text with its severity.
 */
package com.jalravik.rt.MorphoLite;

public interface LogListener
{
    void logMessage(String p_o_Text, LogLevel p_e_Level);
}
