/*
 * Immutable holder for one identification candidate: the final fields are set once in the
 * constructor and returned by the interface getters.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.results.IIdentificationCandidate;

import java.util.UUID;

public class IdentificationCandidateImpl implements IIdentificationCandidate {
    public final UUID uuid;
    public final long score;

    public IdentificationCandidateImpl(UUID uuid, long score) {
        this.uuid = uuid;
        this.score = score;
    }

    @Override
    public UUID getUuid() {
        return this.uuid;
    }

    @Override
    public long getScore() {
        return this.score;
    }
}
