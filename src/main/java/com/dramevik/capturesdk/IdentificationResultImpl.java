/*
 * Mutable candidate holder: the public list starts empty, and getCandidates returns that same
 * list, so changes made by callers are visible through it.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.results.IIdentificationCandidate;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.results.IIdentificationResult;

import java.util.ArrayList;
import java.util.List;

public class IdentificationResultImpl implements IIdentificationResult {
    public List<IIdentificationCandidate> candidates = new ArrayList<>();

    @Override
    public List<IIdentificationCandidate> getCandidates() {
        return this.candidates;
    }
}
