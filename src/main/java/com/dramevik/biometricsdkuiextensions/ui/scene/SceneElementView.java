/*
 * Contract for an on-screen scene element: its colours, scaled size, centring on a position,
 * visibility and its backing Android view.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene;

import android.view.View;

import com.dramevik.biometricsdkuiextensions.model.common.Position;

public interface SceneElementView {
    void setAppearance(int textColor, int backgroundColor);

    void setSize(int width, int height, float scale);

    void changePosition(Position position);

    void show();

    void hide();

    View acquireView();
}
