/*
 * RANDOM-mode configuration whose pathCount and targets all stay 0.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

public class Cr2dConfigurationRandom extends Cr2dConfiguration {

  public Cr2dConfigurationRandom() {
    super(Cr2dMode.RANDOM);
  }
}
