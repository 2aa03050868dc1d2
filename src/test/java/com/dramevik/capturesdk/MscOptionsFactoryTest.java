/*
 * Checks how MscOptionsFactory turns the app's DocumentCaptureOptions into an engine request. It
 * tests which application, preset and sub-preset a capture mode selects, and that camera and
 * overlay choices travel as keyed camera parameters. The request helper builds the factory's
 * plugin loader for the document variant, and values flattens the camera parameters into a
 * key-to-value map for lookup.
 */
package com.dramevik.capturesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dramevik.plugin.core.features.ConfigurationPluginLoader;
import com.dramevik.plugin.core.features.configuration.document.DocumentCaptureMode;
import com.dramevik.plugin.core.features.configuration.face.FeatureConfigurator;
import com.dramevik.plugin.core.features.validators.PluginVariant;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.App;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Camera;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.MscOverlay;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Overlay;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Preset;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.SubPreset;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocumentCaptureOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MscOptionsFactoryTest {

    /**
     * A fresh ConfigurationPluginLoader with the DOCUMENT variant is built per call, so requests
     * do not share loader state.
     */
    private MscCaptureOptions request(DocumentCaptureOptions options) {
        Context context = RuntimeEnvironment.getApplication();
        // As the document capture handler builds its engine request
        return MscOptionsFactory.createCaptureRequest(options, new ConfigurationPluginLoader(
                new PluginRepository(context), new FeatureConfigurator(), PluginVariant.DOCUMENT));
    }

    /**
     * Each camera parameter is cast to KeyValue, so any other parameter kind fails the test with a
     * ClassCastException. If a key repeats, the later value wins.
     */
    private static Map<Integer, Object> values(MscCaptureOptions request) {
        Map<Integer, Object> values = new HashMap<>();
        for (CaptureParameters.CaptureParameter parameter : request.cameraParameters) {
            KeyValue entry = (KeyValue) parameter;
            values.put(entry.key, entry.value);
        }
        return values;
    }

    @Test
    public void theAppsDocumentModeAsksTheDocumentApplicationWithTheMrzSubPreset() {
        DocumentCaptureOptions options = new DocumentCaptureOptions(DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_ID);
        options.setCamera(Camera.REAR);
        options.setOverlay(Overlay.ON);

        MscCaptureOptions request = request(options);

        assertEquals(App.MSC_APP_DOC, request.app);
        assertEquals(Preset.MSC_PRESET_TRACK, request.preset);
        assertEquals(SubPreset.MSC_SUBPRESET_MRZ_MEDIUM_VERYLOW_ID, request.subPreset);
        // This capture mode adds no capture parameters; camera and overlay go only into the camera
        // parameters.
        assertTrue(request.captureParameters.isEmpty());
        Map<Integer, Object> values = values(request);
        assertEquals(Camera.REAR.getMscValue(), values.get(197377));
        // The overlay choice is stored under the engine value of the document overlay key, and
        // holds the engine value of Overlay.ON.
        assertEquals(Overlay.ON.getMscValue(), values.get(MscOverlay.MSC_OVERLAY_DOC.getMscValue()));
    }

    @Test
    public void mrzReadingAndBarcodesGoToTheirOwnApplications() {
        // No camera or overlay is set here, so only the application, preset and sub-preset each
        // mode selects are checked.
        MscCaptureOptions mrz = request(new DocumentCaptureOptions(DocumentCaptureMode.READ_MRZ));
        assertEquals(App.MSC_APP_MRZ, mrz.app);
        assertEquals(Preset.MSC_PRESET_TRACK, mrz.preset);
        assertEquals(SubPreset.MSC_SUBPRESET_DEFAULT, mrz.subPreset);

        MscCaptureOptions qrCode = request(new DocumentCaptureOptions(DocumentCaptureMode.QR_CODE));
        assertEquals(App.MSC_APP_BARCODE, qrCode.app);
        assertEquals(Preset.MSC_PRESET_CODE, qrCode.preset);
        assertEquals(SubPreset.MSC_SUBPRESET_QRCODE, qrCode.subPreset);
    }
}
