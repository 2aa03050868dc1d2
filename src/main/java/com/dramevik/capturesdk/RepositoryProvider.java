/*
 * Contract that supplies a provider authority, the biometrics-data and users repositories, and the
 * two content URI stores, which are users for sessions and templates.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.content_provider.BiometricsDataRepository;
import com.jalravik.mph_bio_sdk.android.sdk.content_provider.UsersRepository;

public interface RepositoryProvider {
    String getAuthority();

    BiometricsDataRepository getBiometricsDataRepository();

    UsersContentUri getSessionStore();

    TemplatesContentUri getTemplateStore();

    UsersRepository getUsersRepository();
}
