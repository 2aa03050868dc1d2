/*
 * Shared do-nothing handler for sensor accuracy changes, used by SensorEventCallbacks as its
 * NO_ACTION default; it only checks that the sensor argument is non-null.
 */
package com.dramevik.biometricsdkuiextensions.utils.verticalposition;

import android.hardware.Sensor;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

final class NoOpAccuracyChanged extends Lambda<Unit> implements Function2<Sensor, Integer, Unit> {
    public static final NoOpAccuracyChanged INSTANCE = new NoOpAccuracyChanged();

    public NoOpAccuracyChanged() {
        super(2);
    }

    @Override
    public Unit invoke(Sensor sensor, Integer num) {
        // Unboxing here means a null accuracy value throws before reaching the primitive overload.
        invoke(sensor, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Sensor sensor, int i) {
        Intrinsics.checkNotNullParameter(sensor, "<anonymous parameter 0>");
    }
}
