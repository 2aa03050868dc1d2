/*
 * An action that produces a result of type A when called.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider.async;

public interface AsyncAction<A> {
    A call();
}
