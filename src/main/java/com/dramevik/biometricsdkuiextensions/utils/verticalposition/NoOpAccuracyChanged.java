package com.dramevik.biometricsdkuiextensions.utils.verticalposition;

import android.hardware.Sensor;

import bb.m_2;

import nb.p_2;

import ob.i_2;

import zb.f_2;

final class NoOpAccuracyChanged extends i_2 implements p_2<Sensor, Integer, m_2> {
    public static final NoOpAccuracyChanged INSTANCE = new NoOpAccuracyChanged();

    public NoOpAccuracyChanged() {
        super(2);
    }

    @Override
    public m_2 invoke(Sensor sensor, Integer num) {
        invoke(sensor, num.intValue());
        return m_2.a;
    }

    public final void invoke(Sensor sensor, int i) {
        f_2.i(sensor, "<anonymous parameter 0>");
    }
}
