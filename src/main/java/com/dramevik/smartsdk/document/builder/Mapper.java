/*
 * Converts a plugin DocumentCaptureMode into the DocumentCaptureModeConfiguration value that the
 * builder stores in its capture options. The conversion uses a singleton instance and a list of
 * mode names that is built once, when the class loads.
 */
package com.dramevik.smartsdk.document.builder;

import kotlin.jvm.internal.Intrinsics;


import com.dramevik.plugin.core.features.configuration.document.DocumentCaptureMode;
import com.dramevik.plugin.core.features.configuration.document.DocumentCaptureModeConfiguration;

import java.util.ArrayList;
import java.util.List;


public final class Mapper {

  public static final Mapper INSTANCE = new Mapper();

  /**
   * Filled by the static block from DocumentCaptureMode.values() in declaration order, and only
   * read after that.
   */
  private static final List<String> documentCaptureModeNames;

  static {
    DocumentCaptureMode[] values = DocumentCaptureMode.values();
    ArrayList<String> destination = new ArrayList<>(values.length);
    for (DocumentCaptureMode documentCaptureMode : values) {
      destination.add(documentCaptureMode.name());
    }
    documentCaptureModeNames = destination;
  }

  private Mapper() {
  }

  public final DocumentCaptureModeConfiguration toDocumentCaptureConfiguration(DocumentCaptureMode mode) {
    // A null mode throws through the Kotlin null check before any name lookup.
    Intrinsics.checkNotNullParameter(mode, "mode");
    String hardwareCaptureModeName = mode.name();
    // The lookup is by name; a name missing from the list raises IllegalArgumentException with the
    // message "No <name> mode available.".
    if (!documentCaptureModeNames.contains(hardwareCaptureModeName)) {
      throw new IllegalArgumentException(new StringBuilder("No ").append(mode.name()).append(" mode available.").toString());
    }

    return DocumentCaptureMode.valueOf(hardwareCaptureModeName);
  }
}
