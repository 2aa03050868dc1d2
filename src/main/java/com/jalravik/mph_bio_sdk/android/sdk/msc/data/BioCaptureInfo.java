/*
 * Tags capture feedback events with integer codes, and getEnum turns a received code back into the
 * constant's name.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import java.util.LinkedHashMap;
import java.util.Map;

public enum BioCaptureInfo {

  FACE_INFO_COME_BACK_FIELD(2),
  FACE_INFO_TURN_LEFT(3),

  FACE_INFO_CENTER_TURN_LEFT(5),
  FACE_INFO_CENTER_TURN_RIGHT(6),
  FACE_INFO_CENTER_ROTATE_DOWN(7),
  FACE_INFO_CENTER_ROTATE_UP(8),
  FACE_INFO_CENTER_TILT_LEFT(9),
  FACE_INFO_CENTER_TILT_RIGHT(10),
  FACE_INFO_CENTER_MOVE_FORWARDS(11),
  FACE_INFO_CENTER_MOVE_BACKWARDS(12),
  FACE_INFO_TOO_FAST(17),
  FACE_CENTER_GOOD(19),
  FACE_INFO_DONT_MOVE(20),
  FACE_INFO_CHALLANGE_2D(21),
  FACE_INFO_STAND_STILL(24),

  FACE_INFO_NOT_MOVING(99998),
  DEVICE_MOVEMENT_ROTATION(99999),
  DEVICE_MOVEMENT_ENDED(100000);

  public static final Companion Companion = new Companion();

  /**
   * Filled once in the static block below, from mscValue to name; the LinkedHashMap keeps
   * declaration order.
   */
  private static final Map<Integer, String> int2enum = new LinkedHashMap<>();

  public static final class Companion {

  }

  static {
    for (BioCaptureInfo x : BioCaptureInfo.values()) {
      int2enum.put(x.mscValue, x.name());
    }
  }

  /**
   * Returns null for any undeclared code, such as 4 or 13, while getEnum(19) gives
   * "FACE_CENTER_GOOD".
   */
  public static final String getEnum(final int source) {
    return int2enum.get(source);
  }

  private final int mscValue;

  BioCaptureInfo(final int mscValue) {
    this.mscValue = mscValue;
  }
}
