package com.dramevik.capture.document.wrapper.adjudication.remote.media.api;

import fb.d_2;

import lf.a_2;
import lf.o_2;
import lf.s_2;

public interface SessionApi {

    @o_2("v1/document-sessions/{sessionId}/finish-session")
    Object finishSession(@s_2("sessionId") String str, @a_2 SessionFinishBody sessionFinishBody, d_2<? super retrofit2.o_2<Void>> continuation);
}
