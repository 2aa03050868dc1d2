/*
 * Implements AuthApi on top of TokenApi: device registration and fetching the server's error
 * texts. Each call clears DebugConfig.ready, wraps the API call with ListUtils.wrap, and maps the
 * reply. Any stream error is turned into a value through ErrorMapper, so subscribers receive a
 * result rather than an error signal.
 */
package app.network2;

import android.os.Build;

import app.repository.BaseRepository;
import com.orange.data.datasource.remote.request.TokenRequest;
import com.orange.domain.entity.token.TokenEntity;

import api.TokenApi;

import app.auth2.AuthApi;

import config.DebugConfig;

import io.reactivex.Observable;

import mapping.TransactionInitMapper;

import mapping.PaymentTermsMapper;

import app.result.Result2;

import app.util.ListUtils;

import kotlin.jvm.internal.Intrinsics;


import java.util.Map;

public final class RemoteTokenRepository extends BaseRepository implements AuthApi{
    public final TokenApi api;

    public RemoteTokenRepository(TokenApi tokenApi) {
        Intrinsics.checkNotNullParameter(tokenApi, "api");
        this.api = tokenApi;
    }

    @Override
    public Observable<Result2<TokenEntity.DeviceResponse>> requestDeviceToken( String str, String str2, boolean z, int i, int i2, String str3, String str4) {
        DebugConfig.ready = false;
        // The request carries Build.MODEL first and a fixed store string before the last argument;
        // the other values pass through in their given order.
        Observable observable = ListUtils.wrap(this.api.registerDevice(new TokenRequest.DeviceTokenRequest(Build.MODEL, str, str2, z, i, i2, str3, "google", str4)));
        PaymentTermsMapper paymentTermsMapper = PaymentTermsMapper.INSTANCE;
        return observable.map(paymentTermsMapper).onErrorReturn(new ErrorMapper(this, 1));
    }

    @Override
    public Observable<Result2<Map<String, String>>> fetchHeaders(String str) {
        DebugConfig.ready = false;

        TokenApi api = this.api;

        String additionalPath = "contents/errors";
        // stringPlus joins without a separator, so str must end with a slash: "base/" gives
        // "base/contents/errors". A null str becomes "nullcontents/errors".
        String path = Intrinsics.stringPlus(str, additionalPath);
        Observable observable = ListUtils.wrap(api.fetchServerErrors(path));

        Observable resultMapper = observable.map(TransactionInitMapper.SERVER_ERRORS);
        ErrorMapper errorMapper = new ErrorMapper(this, 0);
        return resultMapper.onErrorReturn(errorMapper);
    }
}
