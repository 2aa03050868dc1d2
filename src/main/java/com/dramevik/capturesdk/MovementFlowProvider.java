/*
 * Source of a channel that delivers MovementType values.
 */
package com.dramevik.capturesdk;

import com.dramevik.smartsdk.sensors.data.MovementType;

import kotlinx.coroutines.channels.ReceiveChannel;

public interface MovementFlowProvider {
    ReceiveChannel<MovementType> getMovementFlow();
}
