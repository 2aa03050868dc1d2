package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;
import java.util.AbstractList;
import java.util.List;

/**
 * @brief A group of identification result by biometry.
 * @details To create by result of call to GetBestMatch, LivePreviewIdentify or FinalIdentify
 */
public class MatchingResultGroup {

    private ByteBuffer pointer_ = null;
    /**
     * Keeps the owning result reachable. The group's native memory is released through
     * MatchingResult.delete(), not through this class.
     */
    public MatchingResult container;
    
    public MatchingResultGroup(ByteBuffer ptr, MatchingResult result) {
        pointer_ = ptr;
        container = result;
    }

    /**
     * Only drops the reference. Any later call through pointer() throws IllegalStateException.
     */
    public synchronized void delete() {
        pointer_ = null;
    }

    @Override
    public void finalize() {
        delete();
    }

    /***
     *
     * @return The biometric modality of the group
     */
    public BiometricModality getBiometry() {
        return BiometricModality.valueOf( MLJNI.MatchingResultGroup_getBiometry(this.pointer()));
    }

    /**
     *
     * @return the score of this particular group
     */
    public long getScore() {
        return MLJNI.MatchingResultGroup_getScore(this.pointer());
    }

    /***
     *
     * @return the indicated position matching segment
     */
    public MatchingSegment getSegment(long index) {
        ByteBuffer ptr = MLJNI.MatchingResultGroup_getSegment(this.pointer(), index);
        // MatchingSegment copies all its data when constructed, so the returned segment stays
        // usable after this group or its result is deleted.
        return ptr == null ? null : new MatchingSegment(ptr);
    }

    /**
     *
     * @return the number of segment matching
     */
    public long getSegmentCount() {
        return MLJNI.MatchingResultGroup_getSegmentCount(this.pointer());
    }

    public List<MatchingSegment> getSegments() {
        // Live view, re-read from native on every call. The count is narrowed to int by the cast.
        return new AbstractList<MatchingSegment>() {
            @Override
            public int size() {
                return (int)getSegmentCount();
            }
            @Override
            public MatchingSegment get(int index) {
                return getSegment(index);
            }
        };
    }

    public ByteBuffer pointer() {
        if (pointer_ == null)
            throw new IllegalStateException();
        return pointer_;
    }

    public static ByteBuffer pointer(MatchingResultGroup instance) { return instance == null ? null : instance.pointer(); }

}
