package com.jalravik.rt.MorphoLite;

/**
 * Error raised by the MorphoLite binding when the native library reports a failure
 * or hands back no object.
 */
public class MorphoLiteException extends RuntimeException
{
    public MorphoLiteException(String p_o_Message)
    {
        super(p_o_Message);
    }

    /**
     * Keeps the underlying throwable as the cause.
     */
    public MorphoLiteException(String p_o_Message, Throwable p_o_Cause)
    {
        super(p_o_Message, p_o_Cause);
    }
}
