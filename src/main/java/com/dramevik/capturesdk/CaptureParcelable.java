/*
 * Marker interface that adds nothing to Android's Parcelable contract.
 */
package com.dramevik.capturesdk;

import android.os.Parcelable;

public interface CaptureParcelable extends Parcelable {
}
