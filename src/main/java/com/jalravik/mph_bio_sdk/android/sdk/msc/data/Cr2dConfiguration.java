/*
 * Describes a Cr2d configuration: a mode, a path count and fixed normalized target coordinates,
 * with value equality over all four. Each subclass calls a constructor that fixes the mode and
 * sets only the fields that mode uses.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import java.util.Objects;

public abstract class Cr2dConfiguration {

  private Cr2dMode mode;

  /**
   * Left at 0 by the constructors that do not take it; only the no-argument constructor sets it to
   * 1.
   */
  private int pathCount;

  // Fixed target coordinates.
  private int targetFixedNormalizedX;
  private int targetFixedNormalizedY;

  /**
   * Defaults to RANDOM with one path and a target of (0, 0).
   */
  public Cr2dConfiguration() {
    this.mode = Cr2dMode.RANDOM;
    this.pathCount = 1;
  }

  public Cr2dConfiguration(final Cr2dMode mode, final int pathCount, final int targetFixedNormalizedX, final int targetFixedNormalizedY) {
    this.mode = mode;
    this.pathCount = pathCount;
    this.targetFixedNormalizedX = targetFixedNormalizedX;
    this.targetFixedNormalizedY = targetFixedNormalizedY;
  }

  public Cr2dConfiguration(final Cr2dMode mode, final int targetFixedNormalizedX, final int targetFixedNormalizedY) {
    this.mode = mode;
    this.targetFixedNormalizedX = targetFixedNormalizedX;
    this.targetFixedNormalizedY = targetFixedNormalizedY;
  }

  public Cr2dConfiguration(final Cr2dMode mode, final int pathCount) {
    this.mode = mode;
    this.pathCount = pathCount;
  }

  public Cr2dConfiguration(final Cr2dMode mode) {
    this.mode = mode;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    // The getClass check keeps instances of different subclasses unequal even when all four fields
    // match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    final Cr2dConfiguration that = (Cr2dConfiguration) o;
    return this.pathCount == that.pathCount &&
        this.targetFixedNormalizedX == that.targetFixedNormalizedX &&
        this.targetFixedNormalizedY == that.targetFixedNormalizedY &&
        this.mode == that.mode;
  }

  public Cr2dMode getMode() {
    return this.mode;
  }

  public int getPathCount() {
    return this.pathCount;
  }

  public int getTargetFixedNormalizedX() {
    return this.targetFixedNormalizedX;
  }

  public int getTargetFixedNormalizedY() {
    return this.targetFixedNormalizedY;
  }

  /**
   * Hashes the same four fields that equals compares, so equal configurations share a hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(this.mode, this.pathCount, this.targetFixedNormalizedX, this.targetFixedNormalizedY);
  }
}
