/*
 * Contract for a scene target. Every method except position, radius and view returns a TargetView,
 * so setup can be chained, for example passSettings(settings).bindNumber(2).spawn(delay). view
 * exposes the Android View behind the target so it can be placed in a layout.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene.target;

import android.view.View;

import com.dramevik.biometricsdkuiextensions.model.common.Position;
import com.dramevik.biometricsdkuiextensions.settings.face.ResultSettings;
import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.TargetSettings;

public interface TargetView {
   TargetView bindNumber(int number);

   TargetView bindText(String text);

   TargetView captureFailureIcon();

   TargetView captureSuccessIcon();

   TargetView notPointed();

   TargetView passResultSettings(ResultSettings settings);

   TargetView passSettings(TargetSettings settings);

   TargetView pointed();

   Position position();

   float radius();

   TargetView setActive();

   TargetView setCaptured();

   TargetView setSizeAndShow(int size, float scale);

   TargetView setStartingPoint();

   TargetView setStartingPointSizeAndShow(float size);

   TargetView setTextColor(int color);

   TargetView spawn(int delay);

   TargetView updatePosition(Position position);

   TargetView updateStability(int stability);

   View view();
}
