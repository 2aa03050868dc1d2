/*
 * Identifies analytics logs by the host app and a fixed version "1".
 */
package com.dramevik.capture.document.analytics;

import android.content.Context;

import com.dramevik.logging.model.identifiers.LogIdentifier;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsLogIdentifier implements LogIdentifier {
    private final Context context;

    public AnalyticsLogIdentifier(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override // com.dramevik.logging.model.identifiers.LogIdentifier
    public String getId() {
        // Reads the package name through the application context, so any Context from one app
        // yields the same id, e.g. com.example.app gives DocumentCaptureSdk-com.example.app.
        return "DocumentCaptureSdk-" + this.context.getApplicationContext().getPackageName();
    }

    @Override // com.dramevik.logging.model.identifiers.LogIdentifier
    public String getVersion() {
        return "1";
    }
}
