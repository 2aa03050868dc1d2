package app.auth2;

import com.orange.domain.entity.token.TokenEntity;

import app.result.Result2;
import ja.i_2;

import java.util.Map;

public interface AuthApi {

    i_2<Result2<Map<String, String>>> fetchHeaders(String refreshToken);

    i_2<Result2<TokenEntity.DeviceResponse>> requestDeviceToken(String authToken,
                                                               String clientId,
                                                               boolean forceRefresh,
                                                               int tokenExpiresInSeconds,
                                                               int tokenMinRemainingValiditySeconds,
                                                               String userAgent,
                                                               String tokenRevocationPath);

}
