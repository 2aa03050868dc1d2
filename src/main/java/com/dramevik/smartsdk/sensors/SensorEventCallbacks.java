/*
 * Adapts the Android SensorEventListener interface to two Kotlin function values, so callers can
 * pass lambdas instead of implementing the interface. The sensor framework calls onAccuracyChanged
 * and onSensorChanged, and each forwards its arguments to the matching stored function. The mask
 * constructor lets a caller leave out the accuracy handler.
 */
package com.dramevik.smartsdk.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SensorEventCallbacks implements SensorEventListener {
    /**
     * Default accuracy handler that ignores both arguments and returns Unit.
     */
    public static final Function2<Sensor, Integer, Unit> NO_ACTION = (sensor, accuracy) -> Unit.INSTANCE;
    public final Function2<Sensor, Integer, Unit> accuracyChanged;
    public final Function1<SensorEvent, Unit> sensorChanged;

    public SensorEventCallbacks(Function2<? super Sensor, ? super Integer, Unit> accuracyChanged, Function1<? super SensorEvent, Unit> sensorChanged) {
        // The casts drop the wildcards, and the functions are only ever invoked with Sensor,
        // Integer and SensorEvent values, which the wildcard bounds accept.
        this.accuracyChanged = (Function2<Sensor, Integer, Unit>) accuracyChanged;
        this.sensorChanged = (Function1<SensorEvent, Unit>) sensorChanged;
    }

    // Bit 0 of mask replaces the accuracy callback with NO_ACTION.
    public SensorEventCallbacks(Function2 accuracyChanged, Function1 sensorChanged, int mask) {
        // Example: with mask 1 or 3 the passed accuracyChanged is ignored and NO_ACTION is used,
        // while mask 0 or 2 keeps it. sensorChanged is kept in every case.
        this((mask & 1) != 0 ? NO_ACTION : accuracyChanged, sensorChanged);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Boxes the int accuracy because Function2 takes object arguments.
        this.accuracyChanged.invoke(sensor, Integer.valueOf(accuracy));
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        this.sensorChanged.invoke(sensorEvent);
    }
}
