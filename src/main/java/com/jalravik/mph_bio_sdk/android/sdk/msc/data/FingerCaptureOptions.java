/*
 * Holds the settings for a finger capture and keeps the finger count in step with the capture mode
 * and the missing fingers. Instances come from three places: the mode-and-hand constructor, which
 * applies rear camera and torch on; the copy constructor; or the static factory, which returns a
 * FingerCaptureConfig built from a signed configuration file rather than this class.
 * numberOfFingers is derived state that the constructor, setBioCaptureMode and setAmputeeFingers
 * each recompute. hashCode combines only mode, liveness and capture timeout.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import android.content.Context;

import com.dramevik.capturesdk.CaptureSdkHelpersKt;
import com.dramevik.capturesdk.ConfigurationFile;
import com.dramevik.capturesdk.FileFingerConfiguration;
import com.dramevik.capturesdk.FingerCaptureConfig;
import com.dramevik.capturesdk.SignedConfigLoader;
import com.dramevik.smartsdk.capture.msc.data.ConfigurationFileNotFoundException;
import com.dramevik.smartsdk.capture.msc.data.FeatureConfigurationMissingException;
import com.dramevik.smartsdk.capture.msc.data.InvalidConfigurationFileException;
import com.dramevik.smartsdk.capture.msc.data.SignatureVerificationException;
import com.dramevik.smartsdk.capture.msc.data.UnexpectedIssueException;
import com.dramevik.smartsdk.capture.msc.data.finger.AmputeeFingers;
import com.dramevik.smartsdk.capture.msc.data.finger.Hand;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.IBiometricReference;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFingerCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FingerLiveness;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Objects;

/*
 * Semantic Finger Options
 */
public class FingerCaptureOptions extends CaptureOptions implements IFingerCaptureOptions {

    /**
     * Starting value of crossMatchingMaxNumberOfCaptures; setMaxNumberOfCaptures accepts any
     * replacement of 1 or more.
     */
    private static final int DEFAULT_MAX_NUMBER_OF_CAPTURES = 2;

    /**
     * Finger count with nothing missing; calculateFingersCount subtracts the missing fingers from
     * it.
     */
    private final static int TOTAL_FINGERS_COUNT = 4;
    /**
     * This torch and the camera below are applied only by the mode-and-hand constructor, through
     * setDefaultCameraConfiguration; the copy constructor leaves camera and torch to the
     * superclass constructor.
     */
    private static final Torch defaultTorch = Torch.ON;
    private static final Camera defaultCamera = Camera.REAR;


    private long threshold = 3500;

    private FingerLiveness liveness = FingerLiveness.LOW;
    /**
     * Not set directly: it is 1 in THUMB mode, otherwise TOTAL_FINGERS_COUNT minus the missing
     * fingers, or whatever the copy constructor takes from its source.
     */
    private int numberOfFingers = TOTAL_FINGERS_COUNT;

    /**
     * Starts as a fresh AmputeeFingers, so the mode-and-hand constructor can count fingers from it
     * before any setter runs.
     */
    private AmputeeFingers amputeeFingers = new AmputeeFingers();

    private boolean UHDResolutionEnabled = false;
    private IBiometricReference biometricReference;
    /**
     * Stays null when the copy constructor receives options that are not IFingerCaptureOptions.
     */
    private BioCaptureMode bioCaptureMode;
    private int crossMatchingMaxNumberOfCaptures = DEFAULT_MAX_NUMBER_OF_CAPTURES;
    private long crossMatchingVerificationThreshold = 3500;
    private Hand hand = Hand.RIGHT;

    /**
     * Analyze the configuration file and create a FingerCaptureConfig file
     */
    public static IFingerCaptureOptions createFromConfigurationFile(Context context, String filePath) throws ConfigurationFileNotFoundException, FeatureConfigurationMissingException, InvalidConfigurationFileException, SignatureVerificationException, UnexpectedIssueException, IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        // Creates the loader for the file at filePath and parses it; nothing here is caught, so
        // every declared exception from loading reaches the caller.
        SignedConfigLoader signedConfigLoader = CaptureSdkHelpersKt.createConfiguration(context, filePath);
        ConfigurationFile configurationFile = signedConfigLoader.loadConfiguration();

        String algorithm = configurationFile.configuration.getAlgorithmPlugin();
        // The loader gets a forced algorithm only when the file names one; a null leaves the
        // loader unchanged.
        if (algorithm != null) signedConfigLoader.setForcedAlgorithm(algorithm);

        FingerCaptureConfig fingerCaptureConfig = null;
        // A null finger section means the file has no finger configuration, which ends in the
        // exception below.
        FileFingerConfiguration fileFingerConfiguration = configurationFile.configuration.getFinger();

        if (fileFingerConfiguration != null) {
            // The result combines the finger section with the file's debug settings.
            fingerCaptureConfig = new FingerCaptureConfig(fileFingerConfiguration, configurationFile.configuration.getDebugSettings());
        }

        if (fingerCaptureConfig != null) {
            return fingerCaptureConfig;
        }
        // Reached only when the finger section is absent; the interface's class name identifies
        // the missing feature.
        throw new FeatureConfigurationMissingException(IFingerCaptureOptions.class.getName());
    }

    /**
     * @param bioCaptureMode. Mode of the capture. @link {@link BioCaptureMode}
     * @param hand            Right or Left hand @link {@link Hand}
     */
    public FingerCaptureOptions(BioCaptureMode bioCaptureMode, Hand hand) {
        setDefaultCameraConfiguration();
        this.bioCaptureMode = bioCaptureMode;
        this.hand = hand;

        // THUMB always captures a single finger, whatever the amputees; any other mode counts 4
        // minus the fingers the default AmputeeFingers reports missing.
        if (bioCaptureMode == BioCaptureMode.THUMB) {
            this.numberOfFingers = 1;
        } else {
            this.numberOfFingers = calculateFingersCount(amputeeFingers);
        }
    }

    /**
     * When options implement IFingerCaptureOptions, every finger field is taken from them,
     * numberOfFingers included as given rather than recomputed; other options keep this class's
     * defaults, leaving bioCaptureMode and biometricReference null.
     */
    public FingerCaptureOptions(ICaptureOptions options) {
        super(options);
        if (options instanceof IFingerCaptureOptions) {
            IFingerCaptureOptions fingerCaptureOptions = (IFingerCaptureOptions) options;

            biometricReference = fingerCaptureOptions.getBiometricReference();
            bioCaptureMode = fingerCaptureOptions.getBioCaptureMode();
            amputeeFingers = fingerCaptureOptions.getAmputeeFingers();
            hand = fingerCaptureOptions.getHand();
            numberOfFingers = fingerCaptureOptions.getNumberOfFingers();
            threshold = fingerCaptureOptions.getThreshold();
            liveness = fingerCaptureOptions.getLiveness();
            UHDResolutionEnabled = fingerCaptureOptions.getUHDResolutionEnabled();
            crossMatchingMaxNumberOfCaptures = fingerCaptureOptions.getMaxNumberOfCaptures();
            crossMatchingVerificationThreshold = fingerCaptureOptions.getCrossMatchingVerificationThreshold();
        }
    }

    /*
     * Calculate how many fingers we have using the amputee fingers
     */
    private int calculateFingersCount(AmputeeFingers amputeeFingers) {
        // Example: two missing fingers give 4 - 2 = 2. A null amputeeFingers, or a null list from
        // getMissingFingers, throws NullPointerException.
        return TOTAL_FINGERS_COUNT - amputeeFingers.getMissingFingers().size();
    }

    private void setDefaultCameraConfiguration() {
        this.setCamera(defaultCamera);
        this.setTorch(defaultTorch);
    }

    @Override
    public AmputeeFingers getAmputeeFingers() {
        return amputeeFingers;
    }

    @Override
    public BioCaptureMode getBioCaptureMode() {
        return bioCaptureMode;
    }

    @Override
    public IBiometricReference getBiometricReference() {
        return biometricReference;
    }

    @Override
    public long getCrossMatchingVerificationThreshold() {
        return crossMatchingVerificationThreshold;
    }

    @Override
    public Hand getHand() {
        return hand;
    }

    @Override
    public FingerLiveness getLiveness() {
        return liveness;
    }

    @Override
    public int getMaxNumberOfCaptures() {
        // Returns the cross-matching capture limit that setMaxNumberOfCaptures guards.
        return crossMatchingMaxNumberOfCaptures;
    }

    @Override
    public int getNumberOfFingers() {
        return numberOfFingers;
    }

    @Override
    public long getThreshold() {
        return threshold;
    }

    @Override
    public boolean getUHDResolutionEnabled() {
        return UHDResolutionEnabled;
    }


    /**
     * hashCode generated to be able to use a capture options as a key in a map
     *
     * @return integer
     */
    @Override
    public int hashCode() {
        // Sums the three hashes; Objects.hashCode yields 0 for a null mode or liveness, and the
        // long timeout is boxed, so a timeout of 10000 adds 10000. Options that differ only in
        // hand, threshold, amputees or UHD resolution hash alike.
        int result = 0;

        result += Objects.hashCode(getBioCaptureMode());
        result += Objects.hashCode(liveness);
        result += Objects.hashCode(getCaptureTimeout());

        return result;
    }


    /**
     * Set the amputeeFingers object. This methods also calculate the number of fingers you have.
     * If the mode is not Authentication, then the mode is set on Fingers, for all fingers
     *
     * @param amputeeFingers
     */
    @Override
    public void setAmputeeFingers(AmputeeFingers amputeeFingers) {
        // The count is recomputed from the new amputees even in THUMB mode; then any mode other
        // than AUTHENTICATION, THUMB included, becomes FINGERS. For example, THUMB with one
        // missing finger turns into FINGERS with 3.
        this.amputeeFingers = amputeeFingers;
        this.numberOfFingers = calculateFingersCount(amputeeFingers);
        if (bioCaptureMode != BioCaptureMode.AUTHENTICATION) {
            bioCaptureMode = BioCaptureMode.FINGERS;
        }
    }


    @Override
    public void setBioCaptureMode(BioCaptureMode bioCaptureMode) {
        // The count comes from the incoming mode before the field changes, and a later
        // setAmputeeFingers call recomputes it again.
        if (bioCaptureMode == BioCaptureMode.THUMB) {
            this.numberOfFingers = 1;
        } else {
            this.numberOfFingers = calculateFingersCount(amputeeFingers);
        }
        this.bioCaptureMode = bioCaptureMode;
    }

    @Override
    public void setBiometricReference(IBiometricReference biometricReference) {
        this.biometricReference = biometricReference;
    }

    @Override
    public void setCrossMatchingVerificationThreshold(long crossMatchingVerificationThreshold) {
        this.crossMatchingVerificationThreshold = crossMatchingVerificationThreshold;
    }

    @Override
    public void setHand(Hand hand) {
        this.hand = hand;
    }

    @Override
    public void setLiveness(FingerLiveness liveness) {
        this.liveness = liveness;
    }

    @Override
    public void setMaxNumberOfCaptures(int maxNumberOfCaptures) {
        // Values below 1, such as 0 or -2, throw InvalidParameterException and leave the current
        // limit unchanged.
        if (maxNumberOfCaptures < 1) {
            throw new InvalidParameterException("You cannot set this parameter below one");
        }
        crossMatchingMaxNumberOfCaptures = maxNumberOfCaptures;
    }

    @Override
    public void setThreshold(long threshold) {
        this.threshold = threshold;
    }

    @Override
    public void setUHDResolutionEnabled(boolean enabled) {
        this.UHDResolutionEnabled = enabled;
    }
}
