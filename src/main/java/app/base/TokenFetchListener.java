/*
 * Handles two steps of FieldState's registration chain. As an OnCompleteListener it receives the
 * Firebase push-token task; onComplete then stores the token and starts device registration
 * through tokenUseCase. A new instance of this class, subscribed as a Consumer, receives the
 * registration result in accept. accept either copies the reply into ApiConfig or hands the
 * failure to handleError.
 */
package app.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.orange.domain.entity.token.TokenEntity;
import com.orange.esimfortravelers.EsimApplication;

import config.ApiConfig;

import config.DebugConfig;

import io.reactivex.functions.Consumer;

import app.result.Result2;

import app.ui2.DeviceInfo;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

public final class TokenFetchListener implements OnCompleteListener, Consumer {
    public final FieldState owner;

    public TokenFetchListener(FieldState fieldState, int i) {
        this.owner = fieldState;
    }

    @Override
    public void onComplete(Task task) {
        FieldState fieldState = this.owner;
        Intrinsics.checkNotNullParameter(fieldState, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // Only a successful task updates the stored token. On failure, registration still goes
        // ahead with the token saved by an earlier run, or an empty string if none was ever saved.
        if (task.isSuccessful()) {
            Context context = EsimApplication.getAppContext();
            Intrinsics.checkNotNullParameter(context,"context");
            Intrinsics.checkNotNullParameter("app_preferences", "name");
            // Private preference file app_preferences under key prefFcmToken: the same file and
            // key that the registration call below reads back.
            SharedPreferences preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");

            String token = (String) task.getResult();
            Intrinsics.checkNotNullParameter("prefFcmToken", "key");
            Intrinsics.checkNotNullParameter(preferences, "<this>");
            Intrinsics.checkNotNullParameter("prefFcmToken", "key");
            SharedPreferences.Editor edit = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "editor");
            edit.putString("prefFcmToken", token);
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so the getString in the registration call below already sees this token.
            edit.apply();
        }
        // A second instance with the same owner receives the registration result through accept.
        // The loading state turned on by FieldState.refreshFcmToken stays on until then.
        TokenFetchListener tokenFetchListener = new TokenFetchListener(fieldState, 1);
        fieldState.addDisposable(fieldState.tokenUseCase.getDeviceToken("YOUR_APP_ID", DeviceInfo.getDeviceId(), DeviceInfo.isEsimSupported(), DeviceInfo.getSdkVersion(), DeviceInfo.getVersionCode(), "1.0.0", EsimApplication.getAppContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString("prefFcmToken", "")).observeOn(AndroidSchedulers.mainThread())
                .subscribe(tokenFetchListener));
    }

    @Override
    public void accept(Object obj) {
        FieldState fieldState = this.owner;
        Result2 result = (Result2) obj;
        Intrinsics.checkNotNullParameter(fieldState, "this$0");
        // Loading is switched off first, for success and failure alike.
        BaseViewModel.setLoading(fieldState, false, false, 2, null);
        if (result instanceof Result2.Success2) {
            ApiConfig apiConfig = ApiConfig.INSTANCE;
            // On success, the reply's values replace the static ApiConfig fields, overwriting any
            // values left by an earlier registration.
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
        // Set after every result: success, failure, or a value of neither subtype.
        DebugConfig.ready = true;
    }
}
