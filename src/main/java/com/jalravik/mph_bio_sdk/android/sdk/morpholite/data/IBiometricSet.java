/*
 * Serializable contract for a set of templates sharing one modality, with single and bulk adding;
 * BiometricSet implements it with per-location uniqueness and sorted order.
 */
package com.jalravik.mph_bio_sdk.android.sdk.morpholite.data;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.List;

public interface IBiometricSet extends Serializable {

    @NotNull
    BiometricModality getBiometricModality();

    @NotNull
    List<IMorphoTemplate> getTemplates();

    void addTemplate(@NotNull IMorphoTemplate morphoTemplate);

    void addTemplates(@NotNull List<IMorphoTemplate> morphoTemplate);

}
