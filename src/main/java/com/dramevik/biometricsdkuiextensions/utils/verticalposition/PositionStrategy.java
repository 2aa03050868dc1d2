/*
 * Contract for components that deliver device positions through a coroutine receive channel.
 */
package com.dramevik.biometricsdkuiextensions.utils.verticalposition;

import kotlinx.coroutines.channels.ReceiveChannel;

public interface PositionStrategy {
    ReceiveChannel<DevicePosition> position();
}
