package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;
import java.util.AbstractList;
import java.util.List;

/**
 * @brief The identification result.
 * @details To create by call to GetBestMatch, LivePreviewIdentify or FinalIdentify
 */
public class MatchingResult {
    private ByteBuffer pointer_ = null;
    public MatchingResult(ByteBuffer ptr) {
        pointer_ = ptr;
    }

    private ByteBuffer getPointer() {
        if (pointer_ == null)
            throw new IllegalStateException();
        return pointer_;
    }

    public static ByteBuffer pointer(MatchingResult instance) {
        return instance == null ? null : instance.getPointer();
    }

    /**
     * Frees the native result at most once; later calls do nothing. It is synchronized, so an
     * explicit delete() racing with finalize() cannot free twice.
     */
    public synchronized void delete() {
        if (pointer_ != null) {
            MLJNI.delete_MatchingResult(this.getPointer());
            pointer_ = null;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     *
     * @return a specific candidate by identification.
     */
    public MatchingCandidate getCandidate(long index) {
        ByteBuffer ptr = MLJNI.MatchingResult_getCandidate(this.getPointer(), index);
        // Passes this as the container, so the candidate keeps this result reachable and it cannot
        // be finalized while the candidate is in use.
        return ptr == null ? null : new MatchingCandidate(ptr, this);
    }

    /**
     *
     * @return number of candidate
     */
    public long getCandidateCount() {
        return MLJNI.MatchingResult_getCandidateCount(this.getPointer());
    }

    public List<MatchingCandidate> getCandidates() {
        // Live view: nothing is copied, and each size() or get() goes to native again. After
        // delete() every access throws IllegalStateException.
        return new AbstractList<MatchingCandidate>() {
            @Override
            public int size() {
                return (int) getCandidateCount();
            }
            @Override
            public MatchingCandidate get(int index) {
                return getCandidate(index);
            }
        };
    }

    /**
     *
     * @return a bag of data that can be use to analyse the having gotten result
     */
    public byte[] getDiag() {
        return MLJNI.MatchingResult_getDiag(this.getPointer());
    }

    /**
     *
     * @return return score, only on matching.
     */
    public long getScore() {
        return MLJNI.MatchingResult_getScore(this.getPointer());
    }

    /**
     *
     * @return for identification. return a string containing the identification pin.
     */
    public String getSearchPin() {
        return MLJNI.MatchingResult_getSearchPin(this.getPointer());
    }



    /**
     * Plain value holder. The constructor boxes its primitive arguments, so bestIndex and
     * bestScore are never null when built through it.
     */
    public static class MatchingResultVur {
        public MatchingResultVur(boolean isHit, long idx, long s) {
            this.isHit = isHit;
            bestIndex = idx;
            bestScore = s;
        }
        public boolean isHit;
        public Long bestIndex;
        public Long bestScore;
    }
}
