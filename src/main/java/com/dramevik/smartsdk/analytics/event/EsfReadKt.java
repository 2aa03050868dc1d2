/*
 * Converts ESF capture results into analytics event objects. toEsfRead turns the status of an
 * EsfData into a boolean through toValid and passes it on with both scores, the library version,
 * the time and the orientation. toEsfVideoRead wraps per-frame info, keyed by a long, together
 * with a frame count, time, quality information and orientation.
 */
package com.dramevik.smartsdk.analytics.event;

import com.dramevik.plugin.core.features.document.esf.ESFStatus;
import com.dramevik.plugin.core.features.document.esf.EsfData;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.EsfFrameInfo;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class EsfReadKt {
   /**
    * Only the object arguments are null-checked; time is a primitive and cannot be null.
    */
   public static final EsfRead toEsfRead(EsfData data, String esfLibVersion, long time, DocumentOrientation orientation) {
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(esfLibVersion, "esfLibVersion");
      Intrinsics.checkNotNullParameter(orientation, "orientation");
      return new EsfRead(toValid(data.getStatus()), esfLibVersion, time, data.getScorePrimary(),
            data.getScoreSecondary(), orientation);
   }

   public static final EsfVideoRead toEsfVideoRead(Map<Long, EsfFrameInfo> framesInfo, int count, long time, QualityInformation qualityInformation, DocumentOrientation orientation) {
      Intrinsics.checkNotNullParameter(framesInfo, "framesInfo");
      Intrinsics.checkNotNullParameter(qualityInformation, "qualityInformation");
      Intrinsics.checkNotNullParameter(orientation, "orientation");
      // The frame map is the first parameter but the last constructor argument, so keep this order
      // in mind when changing either signature.
      return new EsfVideoRead(count, time, qualityInformation, orientation, framesInfo);
   }

   // Only a found ESF counts as valid.
   private static final boolean toValid(ESFStatus status) {
      // Switching on a null enum throws NullPointerException, so a null status fails here rather
      // than returning false.
      switch (status) {
         case FOUND:
            return true;
         default:
            return false;
      }
   }
}
