package com.dramevik.capture.document.wrapper.adjudication.remote;

import app.json.i_2;

import h7.a_2;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import zb.f_2;

public final class ErrorBodyParser {

    public static final ErrorBody parse(ResponseBody responseBody) {
        ErrorBody errorBody;
        if (responseBody == null) {
            return new ErrorBody(null, 1);
        }
        i_2 jsonMapper = new i_2();
        Type type = new a_2<ErrorBody>() {}.getType();
        try {
            Object fromJson = jsonMapper.b(responseBody.charStream(), type);
            f_2.h(fromJson, "gson.fromJson(responseBody.charStream(), type)");
            errorBody = (ErrorBody) fromJson;
        } catch (Exception e) {
            // An unparsable body falls back to an empty error message.
            e.getMessage();
            errorBody = new ErrorBody(null, 1);
        }
        return errorBody;
    }
}
