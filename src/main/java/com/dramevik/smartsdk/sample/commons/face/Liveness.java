/*
 * Declares a clickable floating action button that a caller enables with a click callback and can
 * later disable.
 */
package com.dramevik.smartsdk.sample.commons.face;

public interface Liveness {

    interface FloatingActionButton {

        void enable(FABCallback fabCallback);

        void disable();
    }

    interface FABCallback {

        void onFabClicked();
    }
}
