/*
 * Empty abstract base type that capture result classes can extend.
 */
package com.dramevik.capturesdk;

public abstract class BaseCaptureResult {
}
