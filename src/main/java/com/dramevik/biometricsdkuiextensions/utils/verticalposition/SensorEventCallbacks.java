/*
 * Adapts two Kotlin function objects to Android's SensorEventListener: accuracy changes are
 * forwarded to one function and new readings to the other, each after a non-null check on the
 * incoming argument. When the accuracy handler is omitted, the shared NoOpAccuracyChanged instance
 * stands in.
 */
package com.dramevik.biometricsdkuiextensions.utils.verticalposition;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class SensorEventCallbacks implements SensorEventListener {
    private static final Function2<Sensor, Integer, Unit> NO_ACTION = NoOpAccuracyChanged.INSTANCE;

    public static final Companion Companion = new Companion();

    private final Function2<Sensor, Integer, Unit> accuracyChanged;
    private final Function1<SensorEvent, Unit> sensorChanged;

    public SensorEventCallbacks(Function2<? super Sensor, ? super Integer, Unit> accuracyChanged, Function1<? super SensorEvent, Unit> sensorChanged) {
        Intrinsics.checkNotNullParameter(accuracyChanged, "accuracyChanged");
        Intrinsics.checkNotNullParameter(sensorChanged, "sensorChanged");
        // The casts only narrow wildcard types; the functions consume these arguments, so the
        // stored references accept every sensor and event the listener receives.
        this.accuracyChanged = (Function2<Sensor, Integer, Unit>) accuracyChanged;
        this.sensorChanged = (Function1<SensorEvent, Unit>) sensorChanged;
    }

    // Falls back to NO_ACTION when bit 0 of the mask is set.
    public SensorEventCallbacks(Function2 accuracyChanged, Function1 sensorChanged, int mask, DefaultConstructorMarker marker) {
        // With mask 0 the given handler is used and must be non-null; with mask 1 the given
        // handler is ignored, so even null is accepted.
        this((mask & 1) != 0 ? NO_ACTION : accuracyChanged, sensorChanged);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Intrinsics.checkNotNullParameter(sensor, "sensor");
        this.accuracyChanged.invoke(sensor, accuracy);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.sensorChanged.invoke(event);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
