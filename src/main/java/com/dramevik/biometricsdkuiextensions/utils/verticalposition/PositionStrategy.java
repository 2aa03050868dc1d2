package com.dramevik.biometricsdkuiextensions.utils.verticalposition;

import ee.o_2;

public interface PositionStrategy {
    o_2<DevicePosition> position();
}
