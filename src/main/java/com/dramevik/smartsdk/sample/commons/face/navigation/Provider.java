/*
 * Initialized with a NavHostFragment and a start destination id; get returns the Navigation to
 * use.
 */
package com.dramevik.smartsdk.sample.commons.face.navigation;

import androidx.navigation.fragment.NavHostFragment;

public interface Provider {

    void initialize(NavHostFragment navHostFragment, int startDestinationId);

    Navigation get();
}
