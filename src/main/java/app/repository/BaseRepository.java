package app.repository;

import app.result.Result2;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.orange.data.datasource.remote.dto.ErrorDto;
import com.orange.domain.entity.common.ErrorEntity;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Base of the repositories. C maps a failed call to the Result2 failure that
 * BaseViewModel.handleError reads: the server's error list when the reply carries one, else
 * "500" (the service failed), "501" (the reply is not the JSON expected), "502" (no network)
 * or "503" (anything else).
 */
public abstract class BaseRepository {

    public final <T> Result2<T> C(Throwable error) {
        // MalformedJsonException is an IOException, so it must be tested before the IOException
        // branch or it would read as 502.
        if (error instanceof JsonParseException || error instanceof MalformedJsonException) {
            return failure("501", error);
        }
        if (error instanceof HttpException) {
            ResponseBody body = ((HttpException) error).response().errorBody();
            try {
                // The body can be read only once; an unreadable or non-JSON body falls to the
                // catch and gives 500.
                ErrorDto.ErrorResponse reply = body == null ? null : new Gson().fromJson(body.string(), ErrorDto.ErrorResponse.class);
                if (reply != null && reply.getError() != null && !reply.getError().isEmpty()) {
                    // The message shown is the first error's user message.
                    return new Result2.Failure2<>(new ErrorEntity.Error(reply.getError(), reply.getError().get(0).getErrorUserMsg()));
                }
            } catch (IOException | RuntimeException unreadable) {
                // no error list: the status alone
            }
            return failure("500", error);
        }
        if (error instanceof IOException) {
            return failure("502", error);
        }
        return failure("503", error);
    }

    private static <T> Result2<T> failure(String code, Throwable error) {
        return new Result2.Failure2<>(new ErrorEntity.Error(code, error.getMessage()));
    }
}
