package com.dramevik.capturesdk;

import com.dramevik.smartsdk.capture.PreviewStatusListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

public final class PreviewStatusContinuation implements PreviewStatusListener {
    public final fb.d_2<bb.m_2> continuation;

    public PreviewStatusContinuation(fb.d_2<? super bb.m_2> continuation) {
        zb.f_2.i(continuation, "continuation");
        this.continuation = (fb.d_2<bb.m_2>) continuation;
    }

    @Override
    public void onError(MSCException exception) {
        zb.f_2.i(exception, "exception");
        this.continuation.resumeWith(w4.g_2.i(exception));
    }

    @Override
    public void onStarted() {
        this.continuation.resumeWith(bb.m_2.a);
    }
}
