package com.dramevik.capture.document.wrapper.adjudication.remote.settings.dto;

import fb.d_2;

import lf.f_2;
import lf.s_2;

import retrofit2.o_2;

public interface SettingsApi {

    @f_2("v1/document-sessions/{sessionId}/sdk-settings")
    Object fetchSdkSettings(@s_2("sessionId") String str, d_2<? super o_2<AdjudicationSettingsDto>> continuation);
}
