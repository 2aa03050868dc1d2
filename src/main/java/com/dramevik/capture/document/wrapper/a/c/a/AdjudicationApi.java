package com.dramevik.capture.document.wrapper.a.c.a;

import com.dramevik.capture.document.wrapper.adjudication.model.AdjudicationStatus;
import com.dramevik.capture.document.wrapper.model.CaptureState2;
import com.dramevik.capture.document.wrapper.model.FailureState;

import fb.d_2;

public interface AdjudicationApi {

    Object submitAdjudication(AdjudicationStatus adjudicationStatus, AdjudicationItems adjudicationItems, d_2<? super FailureState> continuation);

    Object uploadMedia(String str, byte[] bArr, d_2<? super CaptureState2> continuation);

    Object uploadVideo(String str, byte[] bArr, d_2<? super CaptureState2> continuation);
}
