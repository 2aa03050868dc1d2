/*
 * Outcome variant carrying non-null AdjudicationSettings, readable through getSettings;
 * ErrorOutcome is the failure counterpart.
 */
package com.dramevik.capture.document.wrapper.model;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsOutcome extends OutcomeState {
    private final AdjudicationSettings settings;

    public SettingsOutcome(AdjudicationSettings adjudicationSettings) {
        super(null);
        Intrinsics.checkNotNullParameter(adjudicationSettings, "settings");
        this.settings = adjudicationSettings;
    }

    public final AdjudicationSettings getSettings() {
        return this.settings;
    }
}
