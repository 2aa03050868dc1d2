package com.dramevik.smartsdk.document;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * General information about the [CaptureResult] of a SmartSDK process.
 *
 * Each [CaptureResult] will be in one of the following state:
 *
 * * a success result when the [CaptureResult] of a SmartSDK process is successful.
 * * [CaptureErrors] when the [CaptureResult] of a SmartSDK process failed.
 */
public abstract class CaptureResult implements Serializable {

  protected CaptureResult() {
  }

  /**
   * Accepts a marker argument that is never read and just delegates to the protected no-argument
   * constructor.
   */
  public CaptureResult(DefaultConstructorMarker marker) {
    this();
  }
}
