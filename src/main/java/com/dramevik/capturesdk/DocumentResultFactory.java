/*
 * Builds the maker-note record for a document capture. It combines environment data from the
 * collector, the current time, and the capture's mode, duration, attempt group, attempt number and
 * file list. The result is always marked SUCCESS.
 */
package com.dramevik.capturesdk;

import kotlin.jvm.internal.Intrinsics;

import com.dramevik.plugin.core.features.configuration.document.DocumentMode;
import com.dramevik.smartsdk.analytics.Result;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class DocumentResultFactory {
    public static final DocumentMakerNote createResult(DeviceInfoCollector androidEnvironment, DocumentCaptureData documentCaptureData) {
        Intrinsics.checkNotNullParameter(androidEnvironment, "androidEnvironment");
        Intrinsics.checkNotNullParameter(documentCaptureData, "documentCaptureData");
        // The collector is queried twice, once for the info map and once for device details,
        // before any capture field is read.
        Map<String, Object> collectInfo = androidEnvironment.collectInfo();
        DeviceInfo deviceInfo = androidEnvironment.getDeviceInfo();
        // The timestamp is taken when this method runs, not when the capture happened, and it uses
        // the default Calendar.
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "Calendar.getInstance()");
        Date time = instance.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "Calendar.getInstance().time");
        DocumentMode captureMode = documentCaptureData.captureMode;
        long captureDuration = documentCaptureData.captureDuration;
        String attemptGroupUuid = documentCaptureData.attemptGroupUuid;
        int attemptNumber = documentCaptureData.attemptNumber;
        List<String> datFiles = documentCaptureData.datFiles;
        return new DocumentMakerNote(collectInfo, deviceInfo, time, Result.SUCCESS, captureMode, captureDuration, attemptGroupUuid, attemptNumber, datFiles);
    }
}
