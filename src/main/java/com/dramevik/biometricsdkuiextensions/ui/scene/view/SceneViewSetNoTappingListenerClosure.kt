package com.dramevik.biometricsdkuiextensions.ui.scene.view

import android.view.MotionEvent
import android.view.View

/**
 * Represents an event listener that can be added to a [View].
 * The listener will be invoked if the user touches anywhere on the scene.
 */

internal class SceneViewSetNoTappingListenerClosure(val listener: () -> Unit) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Fires for every touch event, down, move and up alike; true consumes each one.
        listener()
        return true
    }

}
