package app.usecase.token;

import app.result.Result2;

import com.orange.domain.entity.token.TokenEntity;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The device registration call and the call for the server's error texts.
 */
public interface TokenUseCase {
    /** Registers the device (POST devices); on success the token and the URLs are the session's (config.ApiConfig). */
    Observable<Result2<TokenEntity.DeviceResponse>> getDeviceToken(String appId, String deviceId, boolean esimSupported,
            int sdkVersion, int versionCode, String appVersion, String endpoint);

    /** The server's error texts by error code, from {base}contents/errors. */
    Observable<Result2<Map<String, String>>> fetchToken(String baseUrl);
}
