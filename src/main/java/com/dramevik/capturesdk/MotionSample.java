/*
 * Base for motion readings; Angles holds one orientation sample as pitch, yaw and roll.
 */
package com.dramevik.capturesdk;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MotionSample {

    public static final class Angles extends MotionSample {
        public final float pitch;
        public final float roll;
        public final float yaw;

        public Angles() {
            // Mask 7 sets all three bits, so every angle is zero.
            this(0.0f, 0.0f, 0.0f, 7);
        }

        // Each set bit of mask replaces the matching value with zero
        public Angles(float pitch, float yaw, float roll, int mask) {
            this((mask & 1) != 0 ? 0.0f : pitch, (mask & 2) != 0 ? 0.0f : yaw, (mask & 4) != 0 ? 0.0f : roll);
        }

        /**
         * Arguments come as pitch, yaw, roll, which differs from the field declaration order.
         */
        public Angles(float pitch, float yaw, float roll) {
            super(null);
            this.pitch = pitch;
            this.yaw = yaw;
            this.roll = roll;
        }
    }

    public MotionSample() {
    }

    /**
     * The marker argument is ignored; it only selects this overload.
     */
    public MotionSample(DefaultConstructorMarker marker) {
        this();
    }
}
