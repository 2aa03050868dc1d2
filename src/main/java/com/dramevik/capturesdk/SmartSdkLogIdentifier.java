package com.dramevik.capturesdk;

import android.content.Context;

import com.dramevik.logging.model.identifiers.LogIdentifier;

public final class SmartSdkLogIdentifier implements LogIdentifier {
    public final Context context;

    public SmartSdkLogIdentifier(Context context) {
        zb.f_2.i(context, "context");
        this.context = context;
    }

    @Override
    public String getId() {
        StringBuilder builder = android.support.v4.media.a_2.a("SmartSdk-");
        Context applicationContext = this.context.getApplicationContext();
        zb.f_2.h(applicationContext, "context.applicationContext");
        builder.append(applicationContext.getPackageName());
        return builder.toString();
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
