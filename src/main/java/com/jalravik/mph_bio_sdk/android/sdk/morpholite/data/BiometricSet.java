/*
 * Holds one modality and its templates, which it keeps sorted with a ComparatorBiometricInfo.
 * addTemplate and addTemplates allow each biometric location only once and never store an equal
 * template twice. setTemplates replaces the list as given and only sorts it. The modality is fixed
 * at construction and cannot be null or UNKNOWN.
 */
package com.jalravik.mph_bio_sdk.android.sdk.morpholite.data;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.ComparatorBiometricInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BiometricSet implements IBiometricSet {

    @NotNull
    private BiometricModality biometricModality = BiometricModality.UNKNOWN;

    @NotNull
    private List<IMorphoTemplate> templates;

    @Nullable
    private ComparatorBiometricInfo comparatorBiometricInfo = null;

    public BiometricSet(@NotNull BiometricModality biometricModality) {
        if (biometricModality == null || biometricModality == BiometricModality.UNKNOWN) {
            throw new IllegalArgumentException("biometricModality can't be null or with value: " + BiometricModality.UNKNOWN);
        }
        this.biometricModality = biometricModality;

        this.templates = new ArrayList<>();
        this.comparatorBiometricInfo = new ComparatorBiometricInfo();
    }

    @Override
    public void addTemplate(@NotNull IMorphoTemplate morphoTemplate) {
        // A template equal to one already held is silently ignored; a different template at a
        // location already held throws, leaving the list unchanged.
        if (!this.templates.contains(morphoTemplate)) {
            for (IMorphoTemplate template : templates) {
                if (template.getBiometricLocation() == morphoTemplate.getBiometricLocation()){
                    throw new IllegalArgumentException("You must not add two templates with the same BiometricLocation: " + template.getBiometricLocation());
                }
            }
            this.templates.add(morphoTemplate);
            // Re-sorting after every insert keeps the list in comparator order, whatever order
            // templates were added in.
            Collections.sort(this.templates, comparatorBiometricInfo);
        }
    }

    @Override
    public void addTemplates(@NotNull List<IMorphoTemplate> morphoTemplates) {
        // Not atomic: given templates at locations A, B, A, the first two are kept before the
        // third throws.
        for (IMorphoTemplate template : morphoTemplates) {
            addTemplate(template);
        }
    }

    @NotNull
    public BiometricModality getBiometricModality() {
        return biometricModality;
    }

    @NotNull
    @Override
    public List<IMorphoTemplate> getTemplates() {
        // Returns the internal list itself, so changes made through it skip the location check and
        // the sorting.
        return templates;
    }

    public void setTemplates(List<IMorphoTemplate> templates) {
        // The caller's list is adopted and sorted in place, not copied.
        this.templates = templates;
        Collections.sort(this.templates, comparatorBiometricInfo);
    }
}
