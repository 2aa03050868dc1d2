/*
 * PATH-mode configuration whose target coordinates stay 0.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

public class Cr2dConfigurationPath extends Cr2dConfiguration {

  public Cr2dConfigurationPath(final int pathCount) {
    super(Cr2dMode.PATH, pathCount);
  }
}
