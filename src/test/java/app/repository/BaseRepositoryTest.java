/*
 * Checks how the repository layer turns a thrown failure into an error entity. An HTTP error whose
 * JSON body carries a detail list keeps that list as the error code and takes its user message.
 * Other failures get fixed string codes: a non-JSON or detail-less HTTP body, malformed JSON, an
 * I/O failure, or any other exception. The helpers build a Retrofit HttpException from a status
 * and body, and unwrap the Failure2 outcome.
 */
package app.repository;

import static org.junit.Assert.assertEquals;

import app.account.AccountRepositoryImpl;
import app.result.Result2;

import com.google.gson.JsonSyntaxException;
import com.orange.data.datasource.remote.dto.ErrorDto;
import com.orange.domain.entity.common.ErrorEntity;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.HttpException;
import retrofit2.Response;

/** The error mapping every repository's failures go through (BaseViewModel.handleError reads its codes). */
public class BaseRepositoryTest {
    private final BaseRepository repository = new AccountRepositoryImpl(null);

    private ErrorEntity.Error errorOf(Throwable failure) {
        // The cast means any outcome other than a Failure2 fails the test with a
        // ClassCastException.
        return ((Result2.Failure2<?>) repository.C(failure)).error;
    }

    private static HttpException http(int status, String body) {
        return new HttpException(Response.error(status, ResponseBody.create(body, MediaType.get("application/json"))));
    }

    @Test
    public void failuresMapToTheServersErrorListOrToTheAppsCodes() {
        ErrorEntity.Error refused = errorOf(http(401,
                "{\"status\":\"KO\",\"detail\":[{\"errCode\":\"UNAUTHORIZED\",\"error_user_msg\":\"Not valid\"}]}"));
        // For a server error list the code is the list itself rather than a string, so it is cast
        // before its first entry is read.
        List<?> list = (List<?>) refused.getErrorCode();
        assertEquals("UNAUTHORIZED", ((ErrorDto.Error) list.get(0)).getCode());
        assertEquals("Not valid", refused.getErrorMessage());

        // Status 502 with an HTML body and status 500 with JSON lacking detail both end as "500",
        // so this code does not echo the HTTP status.
        assertEquals("500", errorOf(http(502, "<html>Bad gateway</html>")).getErrorCode());
        assertEquals("500", errorOf(http(500, "{\"status\":\"KO\"}")).getErrorCode());
        assertEquals("501", errorOf(new JsonSyntaxException("not JSON")).getErrorCode());
        assertEquals("502", errorOf(new IOException("no route")).getErrorCode());
        assertEquals("503", errorOf(new IllegalStateException("bug")).getErrorCode());
    }
}
