package com.dramevik.capturesdk;

import com.dramevik.smartsdk.sensors.SoftwareRotationProvider;
import com.dramevik.smartsdk.sensors.data.MovementType;
import com.dramevik.smartsdk.sensors.tools.movement.device.RotationStrategy;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureInfo;

import java.util.List;

public final class MovementDetector {
    public final nb.l_2<BioCaptureInfo, bb.m_2> onMovement;
    public final ce.g0_2 coroutineScope;
    public MovementType movementType;
    public final SoftwareRotationProvider rotationProvider;

    public boolean registered;

    public MovementDetector(nb.l_2<? super BioCaptureInfo, bb.m_2> onMovement, SoftwareRotationProvider rotationProvider) {
        this.onMovement = (nb.l_2<BioCaptureInfo, bb.m_2>) onMovement;
        this.rotationProvider = rotationProvider;
        this.coroutineScope = yb.h_2.b(ce.q0_2.a);
        this.movementType = MovementType.NOT_MOVING;
    }

    public final List<MovementFlowProvider> startRotationStrategy() {
        try {
            SoftwareRotationProvider provider = this.rotationProvider;
            SoftwareRotationProvider.State currentState = provider.state;
            SoftwareRotationProvider.State initialized = SoftwareRotationProvider.State.INITIALIZE;
            if (currentState.equals(initialized)) {
                throw new Exception("rotationChannel was created, you can not register 2 times");
            }
            provider.rotationChannel = yb.h_2.a(-1, null, null, 6);
            provider.sensorManager.registerListener(provider.sensorListener, provider.sensor, 3);
            provider.state = initialized;
            ee.e_2<MotionSample.Angles> rotationChannel = provider.rotationChannel;
            return w4.g_2.w(new RotationStrategy(rotationChannel, 300L));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
