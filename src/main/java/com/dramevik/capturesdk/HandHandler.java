/*
 * Assigns biometric locations to the images captured for one hand. Finger images get theirs from
 * assignBiometricLocations, given the sequencer's finger sequence, which is built from the hand
 * and its amputee fingers. Thumb images all get the hand's thumb location. Both mapping methods
 * return new lists.
 */
package com.dramevik.capturesdk;

import com.dramevik.smartsdk.capture.msc.data.finger.AmputeeFingers;
import com.dramevik.smartsdk.capture.msc.data.finger.Hand;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.MorphoImage;

import java.util.ArrayList;
import java.util.List;

/**
 * The hand of a finger capture: its location, the sequence of its fingers, and the locations of the
 * captured finger images.
 */
public final class HandHandler {
    private final Hand hand;
    private final FingerSequencer fingerSequencer;

    public HandHandler(Hand hand, AmputeeFingers amputeeFingers) {
        this.hand = hand;
        this.fingerSequencer = new FingerSequencer(hand, amputeeFingers);
    }

    public FingerSequencer getFingerSequencer() {
        return fingerSequencer;
    }

    public BiometricLocation getHandLocation() {
        // Any hand other than LEFT is treated as the right hand.
        return hand == Hand.LEFT ? BiometricLocation.HAND_LEFT : BiometricLocation.HAND_RIGHT;
    }

    public List<MorphoImage> mapFingerImages(List<MorphoImage> images) {
        return new ArrayList<>(CaptureSdkHelpersKt.assignBiometricLocations(images, fingerSequencer.getFingerSequence(), hand));
    }

    public List<MorphoImage> mapThumbImages(List<MorphoImage> images) {
        for (MorphoImage image : images) {
            // The images are changed in place, so the caller's own objects carry the thumb
            // location too.
            image.setBiometricLocation(hand == Hand.LEFT ? BiometricLocation.FINGER_LEFT_THUMB : BiometricLocation.FINGER_RIGHT_THUMB);
        }
        return new ArrayList<>(images);
    }
}
