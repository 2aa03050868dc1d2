/*
 * Sorts biometric info by modality and then by location, using the enums' ordinals.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBiometricInfo;

import java.util.Comparator;

public class ComparatorBiometricInfo implements Comparator<IBiometricInfo> {
  @Override
  public boolean equals(final Object o) {
    return false;
  }

  /**
   * Follows enum declaration order, so reordering constants changes the sort; with equal
   * modalities, location ordinals 2 and 5 give a negative result.
   */
  @Override
  public int compare(final IBiometricInfo lhs, final IBiometricInfo rhs) {
    Integer res = Integer.valueOf(lhs.getBiometricModality().ordinal())
        .compareTo(rhs.getBiometricModality().ordinal());
    if (res == 0) {
      res = Integer.valueOf(lhs.getBiometricLocation().ordinal())
          .compareTo(rhs.getBiometricLocation().ordinal());
    }
    return res;
  }
}
