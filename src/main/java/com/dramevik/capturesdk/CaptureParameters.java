package com.dramevik.capturesdk;

/**
 * Gives capture parameters, callbacks and events to the capture engine.
 */
public interface CaptureParameters {
    /**
     * A parameter of the capture engine.
     */
    interface CaptureParameter {
    }

    void setParameter(CaptureParameter parameter);

    void registerCallback(CallbackEntry callback);

    /**
     * Sends an event to the engine; setParameter and registerCallback configure it instead.
     */
    void triggerEvent(ResultHolder event);
}
