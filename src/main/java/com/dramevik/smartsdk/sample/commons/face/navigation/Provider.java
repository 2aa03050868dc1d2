package com.dramevik.smartsdk.sample.commons.face.navigation;

import e.c_2;

public interface Provider {

    void initialize(c_2 navHostFragment, int startDestinationId);

    Navigation get();
}
