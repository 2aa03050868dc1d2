/*
 * Converts a CaptureResult and its AdjudicationItems into the SessionFinishBody sent to the
 * finish-session call. The status becomes a string, and each item is copied field by field into a
 * MediaPart, or into null when the item is absent.
 */
package com.dramevik.capture.document.wrapper.adjudication.remote.media.mapper;

import com.dramevik.capture.document.wrapper.model.CaptureResult;
import com.dramevik.capture.document.wrapper.a.c.a.AdjudicationItem;
import com.dramevik.capture.document.wrapper.a.c.a.AdjudicationItems;
import com.dramevik.capture.document.wrapper.adjudication.remote.media.api.MediaInfo;
import com.dramevik.capture.document.wrapper.adjudication.remote.media.api.MediaPart;
import com.dramevik.capture.document.wrapper.adjudication.remote.media.api.SessionFinishBody;

import kotlin.jvm.internal.Intrinsics;

public final class AdjudicationMapper {

    public static final SessionFinishBody toFinishBody(CaptureResult status, AdjudicationItems items) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(items, "items");
        // The wire status is exactly what status.name() returns. The parts are passed in front,
        // back, video order to match MediaInfo's constructor.
        return new SessionFinishBody(status.name(), new MediaInfo(toMediaPart(items.getFront()), toMediaPart(items.getBack()), toMediaPart(items.getVideo())));
    }

    /**
     * Maps hash to hash, type to contentType and version to version. A null item gives a null part
     * instead of an exception.
     */
    private static final MediaPart toMediaPart(AdjudicationItem adjudicationItem) {
        if (adjudicationItem != null) {
            return new MediaPart(adjudicationItem.getHash(), adjudicationItem.getType(), adjudicationItem.getVersion());
        }
        return null;
    }
}
