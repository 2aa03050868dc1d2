/*
 * Loads settings through one suspending call, which resumes with an OutcomeState.
 */
package com.dramevik.capture.document.wrapper.adjudication.remote.settings;

import com.dramevik.capture.document.wrapper.model.OutcomeState;

import kotlin.coroutines.Continuation;

public interface SettingsRepository {

    Object fetchSettings(Continuation<? super OutcomeState> continuation);
}
