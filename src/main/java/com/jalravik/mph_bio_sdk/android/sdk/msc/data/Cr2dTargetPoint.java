/*
 * A Cr2d point that also carries a radius, a number and a current flag; the constructor sets all
 * fields, and this class offers no setters.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

public class Cr2dTargetPoint extends Cr2dPoint {

  private int radius;
  private int number;
  private boolean current;

  public Cr2dTargetPoint(final int x, final int y, final int radius, final boolean show, final int number, final boolean current) {
    this.x = x;
    this.y = y;
    this.radius = radius;
    this.show = show;
    this.number = number;
    this.current = current;
  }

  public int getNumber() {
    return this.number;
  }

  public int getRadius() {
    return this.radius;
  }

  public boolean isCurrent() {
    return this.current;
  }

  /**
   * Prints every field, including those inherited from Cr2dPoint.
   */
  @Override
  public String toString() {

    return String
        .format("Cr2dTargetPoint{x: %s, y: %s, show: %s, radius: %s, number: %s, current: %s}", this.x, this.y, this.show, this.radius, this.number, this.current);
  }

}
