package com.jalravik.rt.MorphoLite;

/**
 * Receives the scenario data the native library records while it runs.
 */
public interface ScenarioListener
{
    /**
     * Called with the scenario data recorded by the native library.
     */
    void record(byte[] p_ba_Data);
}
