/*
 * Declares two asynchronous auth calls, each delivered as an RxJava Observable of a Result2
 * wrapper: one takes a refresh token and yields a String-to-String map, the other yields a device
 * token response.
 */
package app.auth2;

import com.orange.domain.entity.token.TokenEntity;

import app.result.Result2;
import io.reactivex.Observable;

import java.util.Map;

public interface AuthApi {

    Observable<Result2<Map<String, String>>> fetchHeaders(String refreshToken);

    /**
     * Both lifetime arguments are plain int seconds, so callers must convert from other units
     * before calling.
     */
    Observable<Result2<TokenEntity.DeviceResponse>> requestDeviceToken(String authToken,
                                                               String clientId,
                                                               boolean forceRefresh,
                                                               int tokenExpiresInSeconds,
                                                               int tokenMinRemainingValiditySeconds,
                                                               String userAgent,
                                                               String tokenRevocationPath);

}
