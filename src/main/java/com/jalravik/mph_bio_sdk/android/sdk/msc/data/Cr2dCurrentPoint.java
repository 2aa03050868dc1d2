/*
 * A point with a show flag, stored in fields inherited from Cr2dPoint by the constructor and
 * printed by toString.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

public class Cr2dCurrentPoint extends Cr2dPoint {

  public Cr2dCurrentPoint(final int x, final int y, final boolean show) {
    this.x = x;
    this.y = y;
    this.show = show;
  }

  @Override
  public String toString() {
    return String
        .format("Cr2dCurrentPoint{x: %s, y: %s, show: %s}", this.x, this.y, this.show);
  }
}
