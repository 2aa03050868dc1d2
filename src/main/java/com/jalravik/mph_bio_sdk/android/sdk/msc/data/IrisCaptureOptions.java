/*
 * Iris capture options that add nothing to CaptureOptions; built from defaults or by copying other
 * options.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import com.jalravik.mph_bio_sdk.android.sdk.msc.IIrisCaptureOptions;

public class IrisCaptureOptions extends CaptureOptions implements IIrisCaptureOptions {

    public IrisCaptureOptions(ICaptureOptions options) {
        super(options);
    }

    public IrisCaptureOptions() {
    }
}
