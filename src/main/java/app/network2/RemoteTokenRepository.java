package app.network2;

import android.os.Build;

import com.google.android.gms.internal.measurement.s_2;
import com.orange.data.datasource.remote.request.TokenRequest;
import com.orange.domain.entity.token.TokenEntity;

import api.TokenApi;

import app.auth2.AuthApi;

import debug.DebugConfig;

import ja.i_2;

import mapper.TransactionInitMapper;

import mapping.PaymentTermsMapper;

import app.result.Result2;

import sa.a_2;

import utils.ListUtils;

import zb.f_2;

import java.util.Map;

public final class RemoteTokenRepository extends s_2 implements AuthApi{
    public final TokenApi api;

    public RemoteTokenRepository(TokenApi tokenApi) {
        f_2.i(tokenApi, "api");
        this.api = tokenApi;
    }

    @Override
    public i_2<Result2<TokenEntity.DeviceResponse>> requestDeviceToken( String str, String str2, boolean z, int i, int i2, String str3, String str4) {
        DebugConfig.ready = false;
        i_2 observable = ListUtils.wrap(this.api.registerDevice(new TokenRequest.DeviceTokenRequest(Build.MODEL, str, str2, z, i, i2, str3, null, str4, 128, null)));
        PaymentTermsMapper paymentTermsMapper = PaymentTermsMapper.INSTANCE;
        return new a_2<>(observable, paymentTermsMapper).b(new ErrorMapper(this, 1));
    }

    @Override
    public i_2<Result2<Map<String, String>>> fetchHeaders(String str) {
        DebugConfig.ready = false;

        TokenApi api = this.api;

        String additionalPath = "contents/errors";
        String path = f_2.x(str, additionalPath);
        i_2 observable = ListUtils.wrap(api.fetchServerErrors(path));

        a_2 resultMapper = new a_2(observable, TransactionInitMapper.INSTANCE);
        ErrorMapper errorMapper = new ErrorMapper(this, 0);
        return resultMapper.b(errorMapper);
    }
}
