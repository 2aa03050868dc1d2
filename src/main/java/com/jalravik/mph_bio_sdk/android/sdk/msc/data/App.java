/*
 * Gives each app constant a distinct single-bit integer code, and getEnum turns a code back into
 * the constant's name.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import java.util.HashMap;
import java.util.Map;

public enum App {
  MSC_APP_BARCODE(0x20), MSC_APP_CUSTOM(0x40000000), MSC_APP_FACE(0x02), MSC_APP_FP(0x04),
  MSC_APP_GAME(0x80), MSC_APP_INTERNAL(0x40), MSC_APP_IRIS(0x01),
  MSC_APP_LPR(0x08), MSC_APP_MRZ(0x10), MSC_APP_DOC(0x100);

  static private final Map<Integer, String> int2enum = new HashMap<>();

  static {
    for (App x : App.values()) {
      int2enum.put(x.getMscValue(), x.name());
    }
  }

  private final int mscValue;

  App(int mscValue) {
    this.mscValue = mscValue;
  }

  /**
   * Matches codes exactly, so an unknown or combined code such as 0x03 returns null.
   */
  static public String getEnum(final int source) {
    return int2enum.get(source);
  }

  public int getMscValue() {
    return mscValue;
  }
}
