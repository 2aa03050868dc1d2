package com.dramevik.capture.document.wrapper.adjudication.remote.settings;

import com.dramevik.capture.document.wrapper.model.OutcomeState;

import fb.d_2;

public interface SettingsRepository {

    Object fetchSettings(d_2<? super OutcomeState> continuation);
}
