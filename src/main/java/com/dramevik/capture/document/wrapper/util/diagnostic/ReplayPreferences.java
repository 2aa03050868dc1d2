/*
 * Reads replay settings from SharedPreferences: a mock flag and the name of a replay file opened
 * as a FileContainer. open closes any earlier container before replacing it. close releases the
 * container but keeps the reference, so getContainer still returns it.
 */
package com.dramevik.capture.document.wrapper.util.diagnostic;

import android.content.SharedPreferences;

import com.dramevik.capture.document.wrapper.errors.MscException;
import com.dramevik.capture.document.wrapper.DocumentCaptureListener2.DocumentCaptureConverters;

import kotlin.text.StringsKt;

import morpho.rt.rtv.FileContainer;

public final class ReplayPreferences {
 
   private FileContainer container;
 
   public final FileContainer getContainer() {
      return this.container;
   }
   private final SharedPreferences sharedPreferences;

    public ReplayPreferences(SharedPreferences sharedPreferences) {
        super();
        this.sharedPreferences = sharedPreferences;
    }
   public final boolean isMscMockEnabled() {
      // Defaults to false when the "MSC_MOCK" key is absent.
      return this.sharedPreferences.getBoolean("MSC_MOCK", false);
   }

   public final void open() throws MscException {
      String fileName = this.sharedPreferences.getString("REPLAY_FILENAME", null);
      // A missing, empty or whitespace-only name fails with errorFromCode(-19). The check runs
      // before any existing container is touched, so that container stays open.
      if (fileName == null || StringsKt.isBlank(fileName)) {
         throw DocumentCaptureConverters.errorFromCode(-19);
      }
 
      if (this.container != null) {
         this.container.Close();
          }

      this.container = new FileContainer(fileName, true, true);
   }

   public final void close() {
      if (this.container != null) {
         this.container.Close();
      }
   }
}
