/*
 * Applies a language choice: stores the code under "language" in the private "app_preferences"
 * file, sets the global LanguageSettings.language and localeCode, and then requests a new token.
 * The preference and the globals are updated before the request starts, so code running when the
 * token arrives already sees the new language. The method returns as soon as the request is
 * subscribed; the result comes later to TokenCallback on the main thread.
 */
package app.account;

import android.content.Context;
import android.content.SharedPreferences;

import callback.TokenCallback;

import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.presentation.view.fragment.account.AccountFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import moreabout.LanguageSettings;

import app.base.BaseViewModel;

public final class LanguageChangeAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final AccountFragment fragment;

    public LanguageChangeAction(AccountFragment accountFragment) {
        super(1);
        this.fragment = accountFragment;
    }

    @Override
    public Unit invoke(String str) {
        String str2;
        Intrinsics.checkNotNullParameter(str, "it");
        Context appContext = EsimApplication.getAppContext();
        String str3 = "language";
        Intrinsics.checkNotNullParameter(appContext, "context");
        Intrinsics.checkNotNullParameter("app_preferences", "name");
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
        Intrinsics.checkNotNullParameter(str3, "key");
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(str3, "key");
        // apply() writes to disk in the background, but the new value is visible in memory to
        // later reads at once.
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        edit.putString(str3, str);
        edit.apply();
        Intrinsics.checkNotNullParameter(str, "language");
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        LanguageSettings.language = str;
        // Only "es" maps to "es_ES"; any other code, for example "fr", falls back to "en_EN".
        if (Intrinsics.areEqual(str, "es")) {
            Intrinsics.checkNotNullParameter("es_ES", "<set-?>");
            LanguageSettings.localeCode = "es_ES";
        } else {
            Intrinsics.checkNotNullParameter("en_EN", "<set-?>");
            LanguageSettings.localeCode = "en_EN";
        }
        AccountFragment accountFragment = this.fragment;
        EsimActivationViewModel esimActivationViewModel = (EsimActivationViewModel) accountFragment.getViewModel();
        Objects.requireNonNull(esimActivationViewModel);
        // The loading indicator is switched on before the request; clearing it is left to the
        // token callback path.
        BaseViewModel.setLoading(esimActivationViewModel, true, false, 2, null);
        // The two fixed strings differ, so str2 is always RetrofitProvider.BASE_URL.
        if (Intrinsics.areEqual("prod", "dev")) {
            str2 = "https://api-dev.example/api/";
        } else {
            str2 = app.di.RetrofitProvider.BASE_URL;
        }
        // The subscription is handed to the view model through addDisposable, which ties the
        // request's lifetime to the view model rather than to this short-lived action.
        esimActivationViewModel.addDisposable(esimActivationViewModel.tokenUseCase.fetchToken(str2).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TokenCallback(esimActivationViewModel)));
        return Unit.INSTANCE;
    }
}
