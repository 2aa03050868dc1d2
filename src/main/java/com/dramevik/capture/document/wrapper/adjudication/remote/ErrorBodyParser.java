/*
 * Turns an OkHttp error ResponseBody into an ErrorBody with Gson. A null body, an empty body and
 * any parse exception all yield an ErrorBody with an empty message, so callers always receive a
 * non-null result.
 */
package com.dramevik.capture.document.wrapper.adjudication.remote;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorBodyParser {

    public static final ErrorBody parse(ResponseBody responseBody) {
        ErrorBody errorBody;
        // Returns early, so the Gson step below never sees a null body.
        if (responseBody == null) {
            return new ErrorBody(null, 1);
        }
        Gson jsonMapper = new Gson();
        // Builds the target type with an anonymous TypeToken subclass, which captures ErrorBody as
        // the type argument.
        Type type = new TypeToken<ErrorBody>() {}.getType();
        try {
            // Streams the body's characters straight into Gson, which reads and consumes the body.
            Object fromJson = jsonMapper.fromJson(responseBody.charStream(), type);
            // Gson returns null for empty input. This check then throws inside the try, and the
            // catch turns that case into the empty-message fallback too.
            Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(responseBody.charStream(), type)");
            errorBody = (ErrorBody) fromJson;
        } catch (Exception e) {
            // An unparsable body falls back to an empty error message.
            e.getMessage();
            errorBody = new ErrorBody(null, 1);
        }
        return errorBody;
    }
}
