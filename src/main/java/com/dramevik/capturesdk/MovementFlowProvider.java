package com.dramevik.capturesdk;

import com.dramevik.smartsdk.sensors.data.MovementType;

public interface MovementFlowProvider {
    ee.o_2<MovementType> getMovementFlow();
}
