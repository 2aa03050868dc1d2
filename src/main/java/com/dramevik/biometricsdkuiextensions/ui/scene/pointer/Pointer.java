/*
 * A pointer view for the scene, built from an inflated layout, that takes its look and behaviour
 * from PointerSettings. applySettings tints the background image, then picks a mode: PULSING
 * configures and starts the pulse view, and TRACKING hides the pulse view so that updatePosition
 * also turns the pointer along the line from the stored origin. collisionAction and type stay null
 * until applySettings or their setters run. Until then the getters, both collision callbacks and
 * updatePosition throw an uninitialized-property exception, so settings must be applied before
 * moves or collision events arrive.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene.pointer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dramevik.biometricsdkuiextensions.R;
import com.dramevik.biometricsdkuiextensions.model.common.Position;
import com.dramevik.biometricsdkuiextensions.model.common.Vector2;
import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.PointerCollisionAction;
import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.PointerSettings;
import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.PointerType;
import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.PulseAnimationSettings;
import com.dramevik.biometricsdkuiextensions.ui.addons.CircularPulseView;
import com.dramevik.biometricsdkuiextensions.ui.scene.SceneElement;

import kotlin.jvm.internal.Intrinsics;

public final class Pointer extends SceneElement implements PointerView {
   /**
    * Null until applySettings or setCollisionAction runs; it decides whether touching an active
    * target hides the pointer.
    */
   public PointerCollisionAction collisionAction;
   /**
    * Start of the vector used for TRACKING rotation; each constructor sets it to (0, 0) until
    * updateOriginPosition replaces it.
    */
   private Position originPosition;
   public PointerType type;

   public Pointer(Context context) {
      super(context);
      inflate(this.getContext(), R.layout.pointer_layout, this);
      this.originPosition = new Position(0.0F, 0.0F);
   }

   public Pointer(Context context, AttributeSet attrs) {
      super(context, attrs);
      inflate(this.getContext(), R.layout.pointer_layout, this);
      this.originPosition = new Position(0.0F, 0.0F);
   }

   /**
    * Rotates the view by the angle Vector2 computes between the origin-to-position vector and the
    * unit x-axis, so a TRACKING pointer faces along its path away from the origin.
    */
   private final void changeRotation(Position position, Position origin) {
      Vector2 horizontal = new Vector2(1.0F, 0.0F);
      Vector2.Companion vectors = Vector2.Companion;
      this.setRotation(vectors.angle(vectors.fromPositions(origin, position), horizontal));
   }

   private final void hidePointer() {
      // 4 is View.INVISIBLE, so the pointer keeps its layout space and size while hidden.
      this.setVisibility(4);
   }

   public Pointer(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      inflate(this.getContext(), R.layout.pointer_layout, this);
      this.originPosition = new Position(0.0F, 0.0F);
   }

   private final void prepareAndStartPulseAnimation() {
      // The max size goes in as the first argument and max minus min as the second, e.g. max 40
      // and min 30 pass (40, 10).
      float maxSize = this.getResources().getDimension(R.dimen.default_pointer_pulse_max_size);
      float minSize = this.getResources().getDimension(R.dimen.default_pointer_pulse_min_size);
      ((CircularPulseView)this.findViewById(R.id.pulseView)).passNeutralRadiusWithMargin(maxSize, maxSize - minSize);
      ((CircularPulseView)this.findViewById(R.id.pulseView)).startPulsing();
   }

   private final void preparePulsingPointer(PulseAnimationSettings settings) {
      ((CircularPulseView)this.findViewById(R.id.pulseView)).applySettings(settings);
      // Settings go to the pulse view before the animation starts, so the first pulse already uses
      // them.
      this.prepareAndStartPulseAnimation();
      this.type = PointerType.PULSING;
   }

   private final void prepareTrackingPointer() {
      CircularPulseView pulseView = (CircularPulseView)this.findViewById(R.id.pulseView);
      // Only the pulse child is hidden; the pointer itself stays visible.
      pulseView.setVisibility(4);
      this.type = PointerType.TRACKING;
   }

   private final void showPointer() {
      this.setVisibility(0);
   }

   @Override
   public void applySettings(PointerSettings settings) {
      this.setAppearance(settings.getImageResourceId(), settings.getSolidColor());
      PointerType pointerType = settings.getType();
      // Any other type leaves the pulse view as it is and does not change the stored type.
      switch (pointerType) {
         case PULSING:
            this.preparePulsingPointer(settings.getPulseAnimationSettings());
            break;
         case TRACKING:
            this.prepareTrackingPointer();
            break;
         default:
            break;
      }

      // Set last, after the appearance and mode are prepared.
      this.collisionAction = settings.getCollisionAction();
   }

   @Override
   public void disable() {
      // Hides, turns off enabled state, then stops the pulse animation.
      this.hide();
      this.setEnabled(false);
      ((CircularPulseView)this.findViewById(R.id.pulseView)).stopPulsing();
   }

   @Override
   public void enable() {
      this.show();
      this.setEnabled(true);
      // Restarts the pulse from the default dimension resources on every enable, without
      // reapplying the pulse settings.
      this.prepareAndStartPulseAnimation();
   }

   @Override
   public boolean enabled() {
      return this.isEnabled();
   }

   public final PointerCollisionAction getCollisionAction() {
      PointerCollisionAction action = this.collisionAction;
      if (action == null) {
         Intrinsics.throwUninitializedPropertyAccessException("collisionAction");
         throw null;
      }
      return action;
   }

   public final Position getOriginPosition() {
      return this.originPosition;
   }

   public final PointerType getType() {
      PointerType pointerType = this.type;
      if (pointerType == null) {
         Intrinsics.throwUninitializedPropertyAccessException("type");
         throw null;
      }
      return pointerType;
   }

   @Override
   public void pointerLeftActiveTarget() {
      PointerCollisionAction action = this.collisionAction;
      if (action == null) {
         Intrinsics.throwUninitializedPropertyAccessException("collisionAction");
         throw null;
      }
      // Only HIDE reacts: the pointer becomes visible again on leaving the target; every other
      // action does nothing.
      switch (action) {
         case HIDE:
            this.showPointer();
            break;
         default:
            break;
      }
   }

   @Override
   public void pointerOverActiveTarget() {
      PointerCollisionAction action = this.collisionAction;
      if (action == null) {
         Intrinsics.throwUninitializedPropertyAccessException("collisionAction");
         throw null;
      }
      // With HIDE the pointer is made invisible while over the target; other actions leave it
      // shown.
      switch (action) {
         case HIDE:
            this.hidePointer();
            break;
         default:
            break;
      }
   }

   @Override
   public Position position() {
      // getX and getY give the view's left and top edge including translation, not its centre.
      return new Position(this.getX(), this.getY());
   }

   @Override
   public float radius() {
      // Half the current width, so it reads 0 until the view has been laid out.
      return (float)this.getWidth() / 2.0F;
   }

   @Override
   public void setAppearance(int imageResourceId, int color) {
      View background = this.findViewById(R.id.pointerBackground);
      background.setBackgroundResource(imageResourceId);
      // Looked up again so the tint goes onto the drawable that was just set as background.
      background = this.findViewById(R.id.pointerBackground);
      background.getBackground().setTint(color);
   }

   public final void setCollisionAction(PointerCollisionAction collisionAction) {
      this.collisionAction = collisionAction;
   }

   public final void setOriginPosition(Position originPosition) {
      this.originPosition = originPosition;
   }

   public final void setType(PointerType type) {
      this.type = type;
   }

   @Override
   public void updateOriginPosition(Position position) {
      this.originPosition = position;
   }

   @Override
   public void updatePosition(Position position) {
      // Moves first, then rotates only for TRACKING; PULSING pointers keep their rotation.
      this.changePosition(position);
      PointerType pointerType = this.type;
      if (pointerType == null) {
         Intrinsics.throwUninitializedPropertyAccessException("type");
         throw null;
      }
      if (pointerType == PointerType.TRACKING) {
         this.changeRotation(position, this.originPosition);
      }
   }
}
