/*
 * Wraps a native candidate handle taken from a MatchingResult and answers pin, score and
 * per-modality group queries by passing that handle to MLJNI on each call. Groups it creates share
 * its container, and every accessor goes through pointer(), so all of them throw
 * IllegalStateException once delete() has run.
 */
package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;
import java.util.AbstractList;
import java.util.List;

/**
 * @brief A candidate by identification
 * @details To create by result of call to GetBestMatch, LivePreviewIdentify or FinalIdentify
 */

public class MatchingCandidate {

    private ByteBuffer pointer_ = null;
    /**
     * Holds the owning result, keeping it reachable while this candidate is; it is handed on to
     * each MatchingResultGroup built here.
     */
    public MatchingResult container;

    public MatchingCandidate(ByteBuffer ptr, MatchingResult result) {
        pointer_ = ptr;
        container = result;
    }

    /**
     * Only drops the Java reference; no native free is called here.
     */
    public synchronized void delete() {
        pointer_ = null;
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     *
     * @return the group by modality details of the identification
     */

    public MatchingResultGroup getGroup(long index) {
        ByteBuffer ptr = MLJNI.MatchingCandidate_getGroup(this.pointer(), index);
        return ptr == null ? null : new MatchingResultGroup(ptr, this.container);
    }

    public long getGroupCount() {
        return MLJNI.MatchingCandidate_getGroupCount(this.pointer());
    }

    public List<MatchingResultGroup> getGroups() {
        // Read-only live view: size() and get() query native code on each call, so nothing is
        // cached.
        return new AbstractList<MatchingResultGroup>() {
            @Override
            public int size() {
                return (int) getGroupCount();
            }
            @Override
            public MatchingResultGroup get(int index) {
                return getGroup(index);
            }
        };
    }

    /**
     *
     * @return the identified pin
     */

    public String getPin() {
        return MLJNI.MatchingCandidate_getPin(this.pointer());
    }

    /**
     *
     * @return the score of identification
     */

    public long getScore() {
        return MLJNI.MatchingCandidate_getScore(this.pointer());
    }

    public ByteBuffer pointer() {
        if (pointer_ == null)
            throw new IllegalStateException();
        return pointer_;
    }

    public static ByteBuffer pointer(MatchingCandidate instance) {
        return instance == null ? null : instance.pointer();
    }
}
