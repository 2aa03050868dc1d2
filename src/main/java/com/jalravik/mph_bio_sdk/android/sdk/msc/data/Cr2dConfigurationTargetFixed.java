/*
 * FIXED-mode configuration that holds the given normalized target; pathCount stays 0.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

public class Cr2dConfigurationTargetFixed extends Cr2dConfiguration {

  public Cr2dConfigurationTargetFixed(final int targetFixedNormalizedX, final int targetFixedNormalizedY) {
    super(Cr2dMode.FIXED, targetFixedNormalizedX, targetFixedNormalizedY);
  }
}
