package com.dramevik.smartsdk.sample.usermanagement.store;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.util.List;
import java.util.UUID;

/**
 * Saving is keyed by user, modality and location, so a second save for the same pair updates
 * rather than duplicates.
 */
public interface UserTemplateStore {
    /**
     * Saves user template for given modality and location
     */
    void save(UUID userId, IMorphoTemplate template);

    /**
     * Saves list of user templates
     */
    void save(UUID userId, List<? extends IMorphoTemplate> templates);

    /**
     * Retrieves all templates for given user
     */
    List<IMorphoTemplate> list(UUID userId);

    /**
     * Retrieves all templates for given user and modality
     */
    List<IMorphoTemplate> list(UUID userId, BiometricModality modality);

    /**
     * Removes all templates for given user
     */
    void reset(UUID userId);
}
