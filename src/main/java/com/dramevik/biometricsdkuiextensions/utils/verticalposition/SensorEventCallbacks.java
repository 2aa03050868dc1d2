package com.dramevik.biometricsdkuiextensions.utils.verticalposition;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import bb.m_2;

import nb.l_2;
import nb.p_2;

import ob.e_2;

import zb.f_2;

public final class SensorEventCallbacks implements SensorEventListener {
    private static final p_2<Sensor, Integer, m_2> NO_ACTION = NoOpAccuracyChanged.INSTANCE;

    public static final Companion Companion = new Companion();

    private final p_2<Sensor, Integer, m_2> accuracyChanged;
    private final l_2<SensorEvent, m_2> sensorChanged;

    public SensorEventCallbacks(p_2<? super Sensor, ? super Integer, m_2> accuracyChanged, l_2<? super SensorEvent, m_2> sensorChanged) {
        f_2.i(accuracyChanged, "accuracyChanged");
        f_2.i(sensorChanged, "sensorChanged");
        this.accuracyChanged = (p_2<Sensor, Integer, m_2>) accuracyChanged;
        this.sensorChanged = (l_2<SensorEvent, m_2>) sensorChanged;
    }

    // Falls back to NO_ACTION when bit 0 of the mask is set.
    public SensorEventCallbacks(p_2 accuracyChanged, l_2 sensorChanged, int mask, e_2 marker) {
        this((mask & 1) != 0 ? NO_ACTION : accuracyChanged, sensorChanged);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        f_2.i(sensor, "sensor");
        this.accuracyChanged.invoke(sensor, accuracy);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        f_2.i(event, "event");
        this.sensorChanged.invoke(event);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
