/*
 * Contract for a scene pointer: applying settings, switching on and off, reacting to entering and
 * leaving an active target, and reporting and updating its position, radius and origin.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene.pointer;

import com.dramevik.biometricsdkuiextensions.model.common.Position;
import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.PointerSettings;

public interface PointerView {
   void applySettings(PointerSettings settings);

   void disable();

   void enable();

   boolean enabled();

   void pointerLeftActiveTarget();

   void pointerOverActiveTarget();

   Position position();

   float radius();

   void updateOriginPosition(Position position);

   void updatePosition(Position position);
}
