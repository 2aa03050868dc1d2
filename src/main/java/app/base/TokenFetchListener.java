package app.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.orange.domain.entity.token.TokenEntity;
import com.orange.esimfortravelers.EsimApplication;

import config.ApiConfig;

import debug.DebugConfig;

import ma.b_2;

import app.result.Result2;

import app.ui2.DeviceInfo;

import w3.c_2;
import w3.g_2;

import zb.f_2;

public final class TokenFetchListener implements c_2, b_2 {
    public final FieldState owner;

    public TokenFetchListener(FieldState fieldState, int i) {
        this.owner = fieldState;
    }

    @Override
    public void c(g_2 task) {
        FieldState fieldState = this.owner;
        f_2.i(fieldState, "this$0");
        f_2.i(task, "task");
        if (task.m()) {
            Context context = EsimApplication.getAppContext();
            f_2.i(context,"context");
            f_2.i("app_preferences", "name");
            SharedPreferences preferences = context.getSharedPreferences("app_preferences", 0);
            f_2.h(preferences, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");

            String token = (String) task.i();
            f_2.i("prefFcmToken", "key");
            f_2.i(preferences, "<this>");
            f_2.i("prefFcmToken", "key");
            SharedPreferences.Editor edit = preferences.edit();
            f_2.h(edit, "editor");
            edit.putString("prefFcmToken", token);
            edit.apply();
        }
        TokenFetchListener tokenFetchListener = new TokenFetchListener(fieldState, 1);
        fieldState.addDisposable(fieldState.tokenUseCase.getDeviceToken("YOUR_APP_ID", DeviceInfo.getDeviceId(), DeviceInfo.isEsimSupported(), DeviceInfo.getSdkVersion(), DeviceInfo.getVersionCode(), "1.0.0", DeviceInfo.getLanguage()).e()
                .a(tokenFetchListener));
    }

    @Override
    public void g(Object obj) {
        FieldState fieldState = this.owner;
        Result2 result = (Result2) obj;
        f_2.i(fieldState, "this$0");
        BaseViewModel.setLoading(fieldState, false, false, 2, null);
        if (result instanceof Result2.Success2) {
            ApiConfig apiConfig = ApiConfig.INSTANCE;
            ApiConfig.accessToken = ((TokenEntity.DeviceResponse) ((Result2.Success2) result).data).getAccessToken();
            ApiConfig.gwUrl = ((TokenEntity.DeviceResponse) ((Result2.Success2) result).data).getGwUrl();
            ApiConfig.forgotPasswordUrl = ((TokenEntity.DeviceResponse) ((Result2.Success2) result).data).getForgotPasswordUrl();
            ApiConfig.contactUsEmail = ((TokenEntity.DeviceResponse) ((Result2.Success2) result).data).getContactUsEmail();
            ApiConfig.dramevikUrl = ((TokenEntity.DeviceResponse) ((Result2.Success2) result).data).getDramevikUrl();
            ApiConfig.dramevikLicenceKey = ((TokenEntity.DeviceResponse) ((Result2.Success2) result).data).getDramevikLicenceKey();
            ApiConfig.mercanetTermsUrl = ((TokenEntity.DeviceResponse) ((Result2.Success2) result).data).getMercanetTermsUrl();
            ApiConfig.dramevikLicenceProfileId = ((TokenEntity.DeviceResponse) ((Result2.Success2) result).data).getDramevikLicenceProfileId();
            ApiConfig.needUpdate = ((TokenEntity.DeviceResponse) ((Result2.Success2) result).data).getNeedUpdate();
            ApiConfig.lastVersion = ((TokenEntity.DeviceResponse) ((Result2.Success2) result).data).getLastVersion();
        } else if (result instanceof Result2.Failure2) {
            fieldState.handleError(((Result2.Failure2) result).error, fieldState.stringResolver);
        }
        DebugConfig.ready = true;
    }
}
