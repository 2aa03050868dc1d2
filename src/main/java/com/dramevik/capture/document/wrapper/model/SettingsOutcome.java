package com.dramevik.capture.document.wrapper.model;

import zb.f_2;

public final class SettingsOutcome extends OutcomeState {
    private final AdjudicationSettings settings;

    public SettingsOutcome(AdjudicationSettings adjudicationSettings) {
        super(null);
        f_2.i(adjudicationSettings, "settings");
        this.settings = adjudicationSettings;
    }

    public final AdjudicationSettings getSettings() {
        return this.settings;
    }
}
