/*
 * Sets the global skipUpdatePrompt flag, then opens this app's own store listing through a VIEW
 * intent limited to the store app package.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.orange.esimfortravelers.presentation.view.fragment.account.AccountFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import moreabout.Settings2;

public final class SignInClickListener extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment fragment;

    public SignInClickListener(AccountFragment accountFragment) {
        super(0);
        this.fragment = accountFragment;
    }

    @Override
    public Unit invoke() {
        Settings2.skipUpdatePrompt = true;
        Context context = this.fragment.requireContext();
        // The URL is built from the running package name; for package "a.b" it becomes
        // ".../details?id=a.b".
        String link = Intrinsics.stringPlus("http://play.google.com/store/apps/details?id=", this.fragment.requireContext().getPackageName());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(link, "link");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(link));
        // Limiting the intent to one package means startActivity throws ActivityNotFoundException
        // when that app is absent, instead of offering another handler.
        intent.setPackage("com.android.vending");
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
