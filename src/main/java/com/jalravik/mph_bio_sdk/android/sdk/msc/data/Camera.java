/*
 * Gives the rear and front cameras integer codes, and getEnum maps a code to the constant's name.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import java.util.HashMap;
import java.util.Map;

public enum Camera {
    REAR(0x02), FRONT(0x01);

  static private final Map<Integer, String> int2enum = new HashMap<>();

  static {
    for (Camera x : Camera.values()) {
      int2enum.put(x.getMscValue(), x.name());
    }
  }

  private final int mscValue;

  Camera(int mscValue) {
    this.mscValue = mscValue;
  }

  /**
   * Exact match only: getEnum(2) gives "REAR" and getEnum(3) gives null.
   */
  static public String getEnum(final int source) {
      return int2enum.get(source);
  }

  public int getMscValue() {
    return mscValue;
  }
}
