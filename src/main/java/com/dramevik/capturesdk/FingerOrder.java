package com.dramevik.capturesdk;

import com.dramevik.smartsdk.capture.msc.data.finger.Finger;

import java.util.Arrays;
import java.util.List;

/**
 * The order in which the engine returns the fingers of a hand: of the left hand, then of the right hand.
 */
public final class FingerOrder {
    public static final List<Finger> FIRST = Arrays.asList(Finger.INDEX, Finger.MIDDLE, Finger.RING, Finger.LITTLE);
    /**
     * The reverse of FIRST: the right hand's fingers come from little to index.
     */
    public static final List<Finger> SECOND = Arrays.asList(Finger.LITTLE, Finger.RING, Finger.MIDDLE, Finger.INDEX);

    private FingerOrder() {
    }
}
