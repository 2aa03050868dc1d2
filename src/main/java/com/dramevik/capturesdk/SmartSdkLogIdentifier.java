/*
 * Supplies the logging identity of the host app. Its id combines a fixed prefix with the
 * application package name, and its version is a constant.
 */
package com.dramevik.capturesdk;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.dramevik.logging.model.identifiers.LogIdentifier;

public final class SmartSdkLogIdentifier implements LogIdentifier {
    public final Context context;

    public SmartSdkLogIdentifier(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public String getId() {
        StringBuilder builder = new StringBuilder("SmartSdk-");
        // The package name is looked up on every call; for example, package com.example.app gives
        // SmartSdk-com.example.app.
        Context applicationContext = this.context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        builder.append(applicationContext.getPackageName());
        return builder.toString();
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
