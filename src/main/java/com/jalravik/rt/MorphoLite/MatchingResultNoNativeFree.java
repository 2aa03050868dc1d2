package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;

/**
 * @brief The identification result.
 * @details To create by call to GetBestMatch, LivePreviewIdentify or FinalIdentify. The destructor doesn't call the native free.
 * so it must never be directly created
 */
public class MatchingResultNoNativeFree extends MatchingResult {
    public MatchingResultNoNativeFree(ByteBuffer ptr) {
        super(ptr);
    }

    /**
     * Finalization never frees the native result. An explicit delete(), inherited from
     * MatchingResult, still frees it.
     */
    @Override
    public void finalize() {

        //no native free
    }
}
