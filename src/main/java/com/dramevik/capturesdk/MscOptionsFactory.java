/*
 * Turns face, finger or document capture options into an MscCaptureOptions request for the engine.
 * createCaptureRequest dispatches on the options' runtime type. Each branch loads configuration
 * buffers from the plugin loader, picks an app, preset and sub-preset from enum ordinals, converts
 * the log level and builds lists of IntKeyValue parameters. Document options are passed to
 * createDocumentCaptureRequest, which maps the mode through lookup tables. Unsupported option
 * types and unmapped ordinals throw instead of falling back to a default.
 */
package com.dramevik.capturesdk;

import android.util.Log;

import com.dramevik.plugin.core.features.PluginLoader;
import com.dramevik.plugin.core.features.configuration.document.DocumentMode;
import com.dramevik.plugin.core.features.configuration.face.FeatureConfigurator;
import com.jalravik.mph_bio_sdk.android.sdk.common.LogLevel;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFaceCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFingerCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.datConfiguration.ConfigurationPluginConverter;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.App;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.ICaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.MscLogLevel;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.MscOverlay;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Preset;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.SubPreset;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLiveness;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLivenessSecurityLevel;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FingerLiveness;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.IDocumentCaptureOptions;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import morpho.urt.msc.models.RTBuffer;

/**
 * Maps the provided capture options to the MSC [MscCaptureOptions] model.
 * */
public final class MscOptionsFactory {
    /**
     * Shared stateless instance that the static entry points use to reach the instance helpers.
     */
    public static final MscOptionsFactory INSTANCE = new MscOptionsFactory();

    public static final MscCaptureOptions createCaptureRequest(
        ICaptureOptions captureOptions,
        PluginLoader pluginLoader
    ) {
        Intrinsics.checkNotNullParameter(captureOptions, "captureOptions");
        Intrinsics.checkNotNullParameter(pluginLoader, "pluginLoader");
        // Placeholder starting values that each supported branch overwrites; the final else never
        // reads them.
        MscOptionsFactory mscOptionsFactory = MscOptionsFactory.INSTANCE;
        App app = App.MSC_APP_FACE;

        // The checks run face, then finger, then document, so an object that implements several
        // option interfaces takes the first matching branch.
        if (captureOptions instanceof IFaceCaptureOptions) {
            mscOptionsFactory = MscOptionsFactory.INSTANCE;
            app = App.MSC_APP_FACE;
            IFaceCaptureOptions options = (IFaceCaptureOptions) captureOptions;
            // Buffers are loaded before any enum is validated, so plugin loading still happens
            // when a later mapping throws.
            RTBuffer[] buffers = mscOptionsFactory.loadBuffers(pluginLoader);
            FaceLiveness liveness = options.getLiveness();
            Intrinsics.checkNotNullExpressionValue(liveness, "captureOptions.liveness");
            FaceLivenessSecurityLevel faceLivenessSecurityLevel = options.getFaceLivenessSecurityLevel();
            Intrinsics.checkNotNullExpressionValue(faceLivenessSecurityLevel, "captureOptions.faceLivenessSecurityLevel");

            // The liveness ordinal picks the sub-preset family: 0 plain accuracy, 1 liveness, 2
            // challenge, 3 passive liveness, 4 passive video.
            int livenessOrdinal = liveness.ordinal();
            SubPreset preset = SubPreset.MSC_SUBPRESET_ACCURACY;
            switch (livenessOrdinal) {
                case 0:
                    preset = SubPreset.MSC_SUBPRESET_ACCURACY;
                    break;
                case 1:
                    // Security level ordinals 0 and 1 give low and medium; 2 and 3 both give high,
                    // so liveness 1 with level ordinal 3 yields MSC_SUBPRESET_LIVENESS_HIGH.
                    int livenessLevel = faceLivenessSecurityLevel.ordinal();
                    if (livenessLevel == 0) {
                        preset = SubPreset.MSC_SUBPRESET_LIVENESS_LOW;
                        break;
                    } else if (livenessLevel == 1) {
                        preset = SubPreset.MSC_SUBPRESET_LIVENESS_MEDIUM;
                        break;
                    } else {
                        if (livenessLevel != 2 && livenessLevel != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        preset = SubPreset.MSC_SUBPRESET_LIVENESS_HIGH;
                        break;
                    }
                case 2:
                    // Uses the same security-level mapping as the liveness case, applied to the
                    // challenge sub-presets.
                    int challengeLevel = faceLivenessSecurityLevel.ordinal();
                    if (challengeLevel == 0) {
                        preset = SubPreset.MSC_SUBPRESET_CHALLENGE_CR2D_LOW;
                        break;
                    } else if (challengeLevel == 1) {
                        preset = SubPreset.MSC_SUBPRESET_CHALLENGE_CR2D_MEDIUM;
                        break;
                    } else {
                        if (challengeLevel != 2 && challengeLevel != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        preset = SubPreset.MSC_SUBPRESET_CHALLENGE_CR2D_HIGH;
                        break;
                    }
                case 3:
                    // Same low, medium and high split, applied to the passive liveness
                    // sub-presets.
                    int passiveLevel = faceLivenessSecurityLevel.ordinal();
                    if (passiveLevel == 0) {
                        preset = SubPreset.MSC_SUBPRESET_PASSIVE_LIVENESS_LOW;
                        break;
                    } else if (passiveLevel == 1) {
                        preset = SubPreset.MSC_SUBPRESET_PASSIVE_LIVENESS_MEDIUM;
                        break;
                    } else {
                        if (passiveLevel != 2 && passiveLevel != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        preset = SubPreset.MSC_SUBPRESET_PASSIVE_LIVENESS_HIGH;
                        break;
                    }
                case 4:
                    // Same split again, for the passive video sub-presets.
                    int videoLevel = faceLivenessSecurityLevel.ordinal();
                    if (videoLevel == 0) {
                        preset = SubPreset.MSC_SUBPRESET_PASSIVE_VIDEO_LOW;
                        break;
                    } else if (videoLevel == 1) {
                        preset = SubPreset.MSC_SUBPRESET_PASSIVE_VIDEO_MEDIUM;
                        break;
                    } else {
                        if (videoLevel != 2 && videoLevel != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        preset = SubPreset.MSC_SUBPRESET_PASSIVE_VIDEO_HIGH;
                        break;
                    }
                // A liveness ordinal above 4 has no sub-preset and fails here.
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // Face parameters depend on the chosen sub-preset, so they can only be built after the
            // switch.
            List<KeyValue> faceParameters = mscOptionsFactory.createFaceParameters(preset, options, pluginLoader.configurator());
            List<KeyValue> appParameters = mscOptionsFactory.createAppParameters(app, options);
            // Every face request uses the track preset, whatever the liveness setting.
            Preset preset2 = Preset.MSC_PRESET_TRACK;
            LogLevel logLevel = options.getLogLevel();
            Intrinsics.checkNotNullExpressionValue(logLevel, "captureOptions.logLevel");
            MscLogLevel mscLogLevel = mscOptionsFactory.toMscLogLevel(logLevel);

            return new MscCaptureOptions(
                app,
                preset2,
                preset,
                mscLogLevel,
                buffers,
                faceParameters,
                appParameters
            );
        } else if (captureOptions instanceof IFingerCaptureOptions) {
            mscOptionsFactory = MscOptionsFactory.INSTANCE;
            app = App.MSC_APP_FP;
            IFingerCaptureOptions options2 = (IFingerCaptureOptions) captureOptions;
            RTBuffer[] buffers = mscOptionsFactory.loadBuffers(pluginLoader);
            List<KeyValue> list = mscOptionsFactory.createAppParameters(app, options2);
            // Finger parameters fill the same constructor slot as face parameters, and app
            // parameters go last in both branches.
            List<CaptureParameters.CaptureParameter> fingerParameters = createFingerParameters(options2);
            BioCaptureMode bioCaptureMode = options2.getBioCaptureMode();
            Intrinsics.checkNotNullExpressionValue(bioCaptureMode, "captureOptions.bioCaptureMode");
            // Capture mode ordinals 0 and 1 map to the track preset and 2 to the authentication
            // preset; any other ordinal throws.
            int modeOrdinal = bioCaptureMode.ordinal();

            Preset preset3 = null;
            if (modeOrdinal == 0 || modeOrdinal == 1) {
                preset3 = Preset.MSC_PRESET_TRACK;
            } else {
                if (modeOrdinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                preset3 = Preset.MSC_PRESET_AUTHENT;
            }
            FingerLiveness liveness2 = options2.getLiveness();
            Intrinsics.checkNotNullExpressionValue(liveness2, "captureOptions.liveness");
            // Liveness ordinal 0 keeps the local sub-preset; 1, 2 and 3 select very low, low and
            // medium local liveness; higher ordinals throw.
            int livenessOrdinal = liveness2.ordinal();

            SubPreset preset4 = SubPreset.MSC_SUBPRESET_LOCAL;
            if (livenessOrdinal != 0) {
                if (livenessOrdinal == 1) {
                    preset4 = SubPreset.MSC_SUBPRESET_LOCAL_LIVENESS_VERYLOW;
                } else if (livenessOrdinal == 2) {
                    preset4 = SubPreset.MSC_SUBPRESET_LOCAL_LIVENESS_LOW;
                } else {
                    if (livenessOrdinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    preset4 = SubPreset.MSC_SUBPRESET_LOCAL_LIVENESS_MEDIUM;
                }
            }

            LogLevel logLevel2 = options2.getLogLevel();
            Intrinsics.checkNotNullExpressionValue(logLevel2, "captureOptions.logLevel");
            return new MscCaptureOptions(
                app,
                preset3,
                preset4,
                mscOptionsFactory.toMscLogLevel(logLevel2),
                buffers,
                fingerParameters,
                list
            );
        } else {
            if (captureOptions instanceof IDocumentCaptureOptions) {
                return createDocumentCaptureRequest((IDocumentCaptureOptions) captureOptions, pluginLoader);
            }
            // Reached for any options object that implements none of the three supported
            // interfaces.
            throw new IllegalArgumentException("Options not supported");
        }
    }

    /**
     * Builds a document request by looking up the mode's ordinal in three DocumentModeMappings
     * tables. Table values 1 to 8 drive the app, preset and sub-preset switches, and any other
     * value throws. Buffers are loaded first, and the request carries only app parameters, with an
     * empty capture-parameter list.
     */
    public static final MscCaptureOptions createDocumentCaptureRequest(IDocumentCaptureOptions captureOptions, PluginLoader pluginLoader) {
        Intrinsics.checkNotNullParameter(captureOptions, "captureOptions");
        Intrinsics.checkNotNullParameter(pluginLoader, "pluginLoader");
        MscOptionsFactory mscOptionsFactory = MscOptionsFactory.INSTANCE;
        RTBuffer[] buffers = mscOptionsFactory.loadBuffers(pluginLoader);
        DocumentMode documentCaptureMode = captureOptions.getDocumentCaptureMode();
        Intrinsics.checkNotNullExpressionValue(documentCaptureMode, "captureOptions.documentCaptureMode");
        // The mapping tables translate the document mode ordinal into the branch index below.
        App app = null;
        switch (DocumentModeMappings.APP[documentCaptureMode.ordinal()]) {
            case 1:
                app = App.MSC_APP_MRZ;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                app = App.MSC_APP_DOC;
                break;
            case 7:
            case 8:
                app = App.MSC_APP_BARCODE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // App parameters depend on the app chosen above, so this call must follow the first
        // switch.
        List<KeyValue> appParameters = mscOptionsFactory.createAppParameters(app, captureOptions);
        DocumentMode documentCaptureMode2 = captureOptions.getDocumentCaptureMode();
        Intrinsics.checkNotNullExpressionValue(documentCaptureMode2, "captureOptions.documentCaptureMode");

        Preset preset = null;
        // Follows the same split as the app switch: table values 1 to 6 use the track preset, and
        // 7 and 8 use the code preset.
        switch (DocumentModeMappings.PRESET[documentCaptureMode2.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                preset = Preset.MSC_PRESET_TRACK;
                break;
            case 7:
            case 8:
                preset = Preset.MSC_PRESET_CODE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        DocumentMode documentCaptureMode3 = captureOptions.getDocumentCaptureMode();
        Intrinsics.checkNotNullExpressionValue(documentCaptureMode3, "captureOptions.documentCaptureMode");
        SubPreset subPreset = null;
        // Each of the eight table values selects a distinct sub-preset; for example, 1 gives MRZ
        // medium and 8 the very low ID sub-preset.
        switch (DocumentModeMappings.SUB_PRESET[documentCaptureMode3.ordinal()]) {
            case 1:
                subPreset = SubPreset.MSC_SUBPRESET_MRZ_MEDIUM;
                break;
            case 2:
                subPreset = SubPreset.MSC_SUBPRESET_DEFAULT;
                break;
            case 3:
                subPreset = SubPreset.MSC_SUBPRESET_QRCODE;
                break;
            case 4:
                subPreset = SubPreset.MSC_SUBPRESET_PDF417_V2;
                break;
            case 5:
                subPreset = SubPreset.MSC_SUBPRESET_VERYLOW_ID1;
                break;
            case 6:
                subPreset = SubPreset.MSC_SUBPRESET_BARCODE_ID1_V2;
                break;
            case 7:
                subPreset = SubPreset.MSC_SUBPRESET_MRZ_MEDIUM_VERYLOW_ID;
                break;
            case 8:
                subPreset = SubPreset.MSC_SUBPRESET_VERYLOW_ID;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        LogLevel logLevel = captureOptions.getLogLevel();
        Intrinsics.checkNotNullExpressionValue(logLevel, "captureOptions.logLevel");
        return new MscCaptureOptions(app, preset, subPreset, mscOptionsFactory.toMscLogLevel(logLevel), buffers, CollectionsKt.emptyList(), appParameters);
    }

    /**
     * Maps by ordinal: 0 debug, 1 info, 2 warning, 3 error. Any higher ordinal disables logging,
     * so unlike the other mappings this one never throws.
     */
    public final MscLogLevel toMscLogLevel(LogLevel from) {
        int ordinal = from.ordinal();
        if (ordinal == 0) {
            return MscLogLevel.DEBUG;
        }
        if (ordinal != 1) {
            return ordinal != 2 ? ordinal != 3 ? MscLogLevel.DISABLE : MscLogLevel.ERROR : MscLogLevel.WARNING;
        }
        return MscLogLevel.INFO;
    }

    /**
     * Always builds the three fixed entries, in order. An overlay entry is added only when the
     * app's ordinal is 2, 3, 8 or 9. Its key is that overlay's value and its value is the options'
     * overlay setting. Any other app therefore yields three entries instead of four.
     */
    public final List<KeyValue> createAppParameters(App app, ICaptureOptions captureOptions) {
        Integer mscValue = null;
        MscOverlay overlay = null;
        switch (app.ordinal()) {
            case 2:
                overlay = MscOverlay.MSC_OVERLAY_FACE;
                break;
            case 3:
                overlay = MscOverlay.MSC_OVERLAY_FP;
                break;
            case 8:
                overlay = MscOverlay.MSC_OVERLAY_MRZ;
                break;
            case 9:
                overlay = MscOverlay.MSC_OVERLAY_DOC;
                break;
            default:
                app.name();
                break;
        }
        if (overlay != null) {
            mscValue = Integer.valueOf(overlay.getMscValue());
        }
        IntKeyValue[] elements = {
            new IntKeyValue(197377, captureOptions.getCamera().getMscValue()),
            new IntKeyValue(197378, captureOptions.getTorch().getMscValue()),
            new IntKeyValue(197378, 10)
        };
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Copied into an ArrayList so the overlay entry can be appended, since the fixed-size
        // asList view would reject add.
        ArrayList<KeyValue> list = new ArrayList<>(java.util.Arrays.asList(elements));
        if (mscValue != null) {
            list.add(new IntKeyValue(mscValue.intValue(), captureOptions.getOverlay().getMscValue()));
        }
        return list;
    }

    /**
     * Always adds the artefacts flag first, as 1 when enabled and 0 otherwise. A second entry is
     * possible only for sub-preset ordinals 16, 31 and 35. Even then it is added only when the
     * security level's name contains VERY_HIGH's name, matched case-sensitively.
     */
    public final List<KeyValue> createFaceParameters(SubPreset subPreset, IFaceCaptureOptions options, FeatureConfigurator featureConfigurator) {
        ArrayList<KeyValue> parameterList = new ArrayList<>();
        parameterList.add(new IntKeyValue(208953, featureConfigurator.faceConfiguration().getArtefactsEnabled() ? 1 : 0));
        int ordinal = subPreset.ordinal();
        if (ordinal == 16 || ordinal == 31 || ordinal == 35) {
            boolean contains = StringsKt.contains((CharSequence) options.getFaceLivenessSecurityLevel().name(), (CharSequence) FaceLivenessSecurityLevel.VERY_HIGH.name(), false);
            if (contains) {
                FaceLivenessSecurityLevel faceLivenessSecurityLevel = options.getFaceLivenessSecurityLevel();
                Intrinsics.checkNotNullExpressionValue(faceLivenessSecurityLevel, "options.faceLivenessSecurityLevel");
                int i = faceLivenessSecurityLevel.ordinal() != 3 ? Log.d("MscOptionsFactory", "Granularity parameter can be only generated for modes more secure than HIGH") : 1;
                parameterList.add(new IntKeyValue(208958, i));
            }
        } else {
            subPreset.name();
        }
        return parameterList;
    }

    /**
     * Returns a two-entry list: a flag that is 1 when UHD resolution is disabled and 0 when
     * enabled, followed by the requested number of fingers.
     */
    public static final List<CaptureParameters.CaptureParameter> createFingerParameters(IFingerCaptureOptions iFingerCaptureOptions) {
        return CollectionsKt.listOf((CaptureParameters.CaptureParameter[]) new IntKeyValue[]{new IntKeyValue(197388, !iFingerCaptureOptions.getUHDResolutionEnabled() ? 1 : 0), new IntKeyValue(204817, iFingerCaptureOptions.getNumberOfFingers())});
    }

    /**
     * The loader's result is cast to RTBuffer[], so it must return that array type or the cast
     * throws.
     */
    public final RTBuffer[] loadBuffers(PluginLoader pluginLoader) {
        return (RTBuffer[]) pluginLoader.loadPlugins(new ConfigurationPluginConverter());
    }
}
