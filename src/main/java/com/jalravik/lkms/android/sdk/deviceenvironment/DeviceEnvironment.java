/*
 * Wraps native licence calls behind an Android Context, turning thrown exceptions into the native
 * last-error code.
 */
package com.jalravik.lkms.android.sdk.deviceenvironment;

import android.content.Context;

public class DeviceEnvironment {

   private static final String TAG = "DeviceEnvironment";
   private final Context       ctx;

   public DeviceEnvironment(Context ctx) {
      this.ctx = ctx;
   }

   private static native int init(Context ctx, byte[] licence);

   private static native int getLastError();

   private static native void reset();

   private static native int validateLicense(String packageName);

   public static void reset(Context ctx) {
      reset();
   }

   /**
    * Returns true only when the native init gives 0. If init throws, the native last-error code
    * decides the result instead.
    */
   public boolean init(byte[] licence) {
      int ok;
      try {
         ok = init(ctx, licence);
      } catch (Exception e) {
         ok = getLastError();
         e.printStackTrace();
      }

      return ok == 0;
   }

   public int validateLicense(byte[] licence, String packageName) {
      int err;

      // init runs first and its code is discarded. The caller gets the validateLicense code, or
      // the getLastError code when either call throws.
      try {
         init(ctx, licence);
         err = validateLicense(packageName);
      } catch (Exception e) {
         err = getLastError();
         e.printStackTrace();
      }

      return err;
   }
}
