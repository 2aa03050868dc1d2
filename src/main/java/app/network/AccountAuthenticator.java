package app.network;

import android.content.Context;

import app.result.Result2;
import app.ui2.AppContextHolder;
import app.ui2.DeviceInfo;
import app.usecase.token.TokenUseCase;

import com.orange.domain.entity.token.TokenEntity;

import config.ApiConfig;

import kotlin.jvm.internal.Reflection;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.koin.core.Koin;
import org.koin.core.context.KoinContextHandler;

/**
 * On a 401 the access token has been refused: registers the device again (as the start does,
 * POST devices) and repeats the call once with the new token; null (the 401 stands) when that fails.
 */
public final class AccountAuthenticator implements Authenticator {

    @Override
    public Request authenticate(Route route, Response response) {
        // OkHttp passes a prior response when this request was already a retry; returning null
        // then stops after one repeat instead of looping on 401s.
        if (response.priorResponse() != null) {
            return null;
        }
        Koin koin = KoinContextHandler.INSTANCE.get();
        TokenUseCase tokenUseCase = koin.get(Reflection.getOrCreateKotlinClass(TokenUseCase.class), null, null);
        Context context = ((AppContextHolder) koin.get(Reflection.getOrCreateKotlinClass(AppContextHolder.class), null, null)).context;
        // blockingFirst holds this OkHttp call's thread until the device registration answers.
        Result2<TokenEntity.DeviceResponse> result = tokenUseCase.getDeviceToken("YOUR_APP_ID", DeviceInfo.getDeviceId(context),
                DeviceInfo.isEsimSupported(context), DeviceInfo.getSdkVersion(), DeviceInfo.getVersionCode(context), "1.0.0",
                DeviceInfo.getLanguage()).blockingFirst();
        // The new token is read from ApiConfig.accessToken; without one the 401 stands, even after
        // a success.
        if (!(result instanceof Result2.Success2) || ApiConfig.accessToken == null) {
            return null;
        }
        // header replaces any earlier Authorization value, so only the new token is sent.
        return response.request().newBuilder().header("Authorization", "Bearer " + ApiConfig.accessToken).build();
    }
}
