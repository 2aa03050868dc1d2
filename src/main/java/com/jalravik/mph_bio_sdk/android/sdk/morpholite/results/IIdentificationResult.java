package com.jalravik.mph_bio_sdk.android.sdk.morpholite.results;

import java.util.List;

/**
 * The outcome of a 1:N identification: the candidates found.
 */
public interface IIdentificationResult {
    List<IIdentificationCandidate> getCandidates();
}
