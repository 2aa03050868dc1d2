/*
 * Turns device rotation sensing into movement flows. startRotationStrategy registers the
 * provider's sensor listener, opens a channel for Angles samples and wraps it in a single
 * RotationStrategy. A second call while the provider is already initialized throws instead of
 * registering twice. The constructor stores the movement callback and a scope on the Default
 * dispatcher, starting from NOT_MOVING.
 */
package com.dramevik.capturesdk;

import kotlinx.coroutines.channels.BufferOverflow;

import com.dramevik.smartsdk.sensors.SoftwareRotationProvider;
import com.dramevik.smartsdk.sensors.data.MovementType;
import com.dramevik.smartsdk.sensors.tools.movement.device.RotationStrategy;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class MovementDetector {
    public final Function1<BioCaptureInfo, Unit> onMovement;
    public final CoroutineScope scope;
    public MovementType movementType;
    public final SoftwareRotationProvider rotationProvider;

    public boolean running;

    public MovementDetector(Function1<? super BioCaptureInfo, Unit> onMovement, SoftwareRotationProvider rotationProvider) {
        this.onMovement = (Function1<BioCaptureInfo, Unit>) onMovement;
        this.rotationProvider = rotationProvider;
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        this.movementType = MovementType.NOT_MOVING;
    }

    public final List<MovementFlowProvider> startRotationStrategy() {
        try {
            SoftwareRotationProvider provider = this.rotationProvider;
            SoftwareRotationProvider.State currentState = provider.state;
            SoftwareRotationProvider.State initialized = SoftwareRotationProvider.State.INITIALIZE;
            // The state becomes INITIALIZE only after a registration succeeds below, so this check
            // refuses exactly a repeated registration.
            if (currentState.equals(initialized)) {
                throw new Exception("rotationChannel was created, you can not register 2 times");
            }
            // Capacity -1 is Channel.CONFLATED, so a slow reader sees only the most recent sample.
            provider.rotationChannel = ChannelKt.Channel(-1, BufferOverflow.SUSPEND, null);
            // Sampling rate 3 is SensorManager.SENSOR_DELAY_NORMAL.
            provider.sensorManager.registerListener(provider.sensorListener, provider.sensor, 3);
            // Set only after registration, so a failure above leaves the provider open to another
            // attempt.
            provider.state = initialized;
            Channel<MotionSample.Angles> rotationChannel = provider.rotationChannel;
            return CollectionsKt.listOf(new RotationStrategy(rotationChannel, 300L));
        } catch (Throwable thrown) {
            // The checked Exception above, or any sensor error, passes out unchanged without a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
