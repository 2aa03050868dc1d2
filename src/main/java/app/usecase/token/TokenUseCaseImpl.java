/*
 * Registers the device and, on each successful answer, copies the session token and the
 * server-supplied URLs and settings into ApiConfig's static fields before subscribers see the
 * result. Later code reads those fields directly, such as sendEmail's support address, so they
 * stay unset until a registration succeeds. The error-text lookup goes to the API untouched.
 */
package app.usecase.token;

import app.auth2.AuthApi;
import app.fields.FieldRepository;
import app.result.Result2;

import com.orange.domain.entity.token.TokenEntity;

import config.ApiConfig;

import io.reactivex.Observable;

import java.util.Map;

public final class TokenUseCaseImpl implements TokenUseCase, FieldRepository {
    public final AuthApi repository;

    public TokenUseCaseImpl(AuthApi repository) {
        this.repository = repository;
    }

    @Override
    public Observable<Result2<TokenEntity.DeviceResponse>> getDeviceToken(String appId, String deviceId, boolean esimSupported,
            int sdkVersion, int versionCode, String appVersion, String endpoint) {
        // doOnNext runs before the result reaches the subscriber, so an observer of this stream
        // already finds ApiConfig updated when its own handler runs.
        return repository.requestDeviceToken(appId, deviceId, esimSupported, sdkVersion, versionCode, appVersion, endpoint)
                .doOnNext(result -> {
                    // A Failure2 skips the copy and leaves earlier values in ApiConfig.
                    if (result instanceof Result2.Success2) {
                        TokenEntity.DeviceResponse device = ((Result2.Success2<TokenEntity.DeviceResponse>) result).data;
                        ApiConfig.accessToken = device.getAccessToken();
                        ApiConfig.gwUrl = device.getGwUrl();
                        ApiConfig.forgotPasswordUrl = device.getForgotPasswordUrl();
                        ApiConfig.contactUsEmail = device.getContactUsEmail();
                        ApiConfig.dramevikUrl = device.getDramevikUrl();
                        ApiConfig.dramevikLicenceKey = device.getDramevikLicenceKey();
                        ApiConfig.mercanetTermsUrl = device.getMercanetTermsUrl();
                        ApiConfig.dramevikLicenceProfileId = device.getDramevikLicenceProfileId();
                        ApiConfig.needUpdate = device.getNeedUpdate();
                        ApiConfig.lastVersion = device.getLastVersion();
                    }
                });
    }

    @Override
    public Observable<Result2<Map<String, String>>> fetchToken(String baseUrl) {
        return repository.fetchHeaders(baseUrl);
    }
}
