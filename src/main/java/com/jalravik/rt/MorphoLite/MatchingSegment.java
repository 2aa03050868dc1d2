/*
 * Copies a native matching segment into immutable Java fields at construction, so the getters
 * never touch native memory afterwards.
 */
package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;

/**
 * @brief Represents a matching segment of an overall matching.
 */
public class MatchingSegment {

    private final long score;
    private final MatchingSegmentId searchIds;
    private final MatchingSegmentId refIds;
    public MatchingSegment (ByteBuffer ptr) {
        // A null handle gives score 0 and default search and reference ids instead of an
        // exception.
        if (ptr == null) {
            score = 0;
            searchIds = new MatchingSegmentId(null);
            refIds = new MatchingSegmentId(null);
        }
        else {
            // All three reads use the same handle, which is not kept after the constructor
            // returns.
            score = MLJNI.MatchingSegment_getScore(ptr);
            searchIds = new MatchingSegmentId( MLJNI.MatchingSegment_getSearchIds(ptr));
            refIds = new MatchingSegmentId( MLJNI.MatchingSegment_getRefIds(ptr));
        }
    }

    public MatchingSegmentId getRefIds() {
        return refIds;
    }

    /**
     *
     * @return the score, 0 when there is no segment data.
     */
    public long getScore() {
        return score;
    }

    public MatchingSegmentId getSearchIds() {
        return searchIds;
    }
}
