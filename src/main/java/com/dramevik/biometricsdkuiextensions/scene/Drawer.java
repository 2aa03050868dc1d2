/*
 * Lifecycle hooks every scene drawer implements: onStart and destroy.
 */
package com.dramevik.biometricsdkuiextensions.scene;

public interface Drawer {

    void onStart();

    void destroy();
}
