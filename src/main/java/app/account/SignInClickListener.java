package app.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.orange.esimfortravelers.presentation.view.fragment.account.AccountFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import prompt.EuiccErrorCodes;

public final class SignInClickListener extends Lambda implements Function0<Unit> {
    public final AccountFragment fragment;

    public SignInClickListener(AccountFragment accountFragment) {
        super(0);
        this.fragment = accountFragment;
    }

    @Override
    public Unit invoke() {
        EuiccErrorCodes.shown = true;
        Context context = this.fragment.d0();
        String link = Intrinsics.stringPlus("http://play.google.com/store/apps/details?id=", this.fragment.d0().getPackageName());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(link, "link");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(link));
        intent.setPackage("com.android.vending");
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
