package com.dramevik.capture.document.wrapper.adjudication.remote.media.api;

import fb.d_2;

import lf.a_2;
import lf.p_2;
import lf.y_2;

import okhttp3.RequestBody;

import retrofit2.o_2;

public interface MediaUploadApi {

    @p_2
    Object uploadMedia(@y_2 String str, @a_2 RequestBody requestBody, d_2<? super o_2<Void>> continuation);
}
