/*
 * Declares the storage operations the user-management sample needs for users and their biometric
 * templates, each looked up by UUID: add, fetch, list, update and remove. Callers depend only on
 * this contract, and an implementation decides which store backs it.
 */
package com.dramevik.smartsdk.sample.usermanagement.wrapper;

import com.jalravik.mph_bio_sdk.android.sdk.content_provider.helper.IUser;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.util.List;
import java.util.UUID;

public interface BioStoreDBWrapper {
    /**
     * Returns Object rather than a template type because the shown implementation returns either
     * the stored template or a Kotlin Result failure object holding the thrown exception, so
     * callers must check which one they got.
     */
    Object getTemplateForUser_0E7RQCE(UUID userId, BiometricModality biometricModality, BiometricLocation biometricLocation);

    IUser getUser(UUID userId);

    List<IUser> listUsers();

    void removeUser(UUID userId);

    List<IMorphoTemplate> listTemplates(UUID userId);

    void removeTemplateByUserId(UUID userId);

    void addUser(IUser user);

    void addTemplate(IMorphoTemplate template);

    void updateUser(IUser user);

    void updateTemplate(IMorphoTemplate template);

    /**
     * Narrows listTemplates(UUID) to the templates of a single modality for the given user.
     */
    List<IMorphoTemplate> listTemplates(UUID userId, BiometricModality biometricModality);

    void removeTemplate(UUID templateId);
}
