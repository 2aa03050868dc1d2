/*
 * Builds and caches one process-wide set of content-provider handles for biometric templates and
 * users. Factory.getInstance first resolves the provider authority. It prefers
 * SharedState.authority; otherwise it scans the app's own declared providers and writes the value
 * it finds back into SharedState, so later calls skip the scan. From that authority it derives the
 * templates and users table URIs, wraps each in a repository sharing one ContentResolver, and
 * stores the result in the static instance field. The getters only hand back fields fixed at
 * construction.
 */
package com.dramevik.capturesdk;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.jalravik.mph_bio_sdk.android.sdk.content_provider.BiometricsDataRepository;
import com.jalravik.mph_bio_sdk.android.sdk.content_provider.UsersRepository;

public final class BioStoreDependencies implements RepositoryProvider {

    /**
     * Public and mutable, so code outside the factory can reset it; getInstance rebuilds the set
     * whenever this is null.
     */
    public static BioStoreDependencies instance;

    public final BiometricsDataRepository biometricsDataRepository;

    public final UsersRepository usersRepository;

    public final TemplatesContentUri biometricsTable;

    public final UsersContentUri usersTable;

    public final String authority;

    public static final Factory factory = new Factory();

    public static final class Factory {

        /**
         * Synchronized on the Factory, so concurrent first calls build a single instance; later
         * calls return the cached one even when passed a different Context.
         */
        public final synchronized BioStoreDependencies getInstance(Context ctx) {
            BioStoreDependencies bioStoreDependencies;
            TemplatesContentUri templatesContentUri;
            UsersContentUri usersContentUri;
            Uri templatesUri;
            Uri usersUri;
            if (BioStoreDependencies.instance == null) {
                String authorityProvided = SharedState.authority;
                if (authorityProvided == null) {
                    try {
                        Context applicationContext = ctx.getApplicationContext();
                        // Flag 8 is PackageManager.GET_PROVIDERS, which fills
                        // packageInfo.providers for ProviderAuthority.findAuthority to search.
                        PackageInfo packageInfo = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 8);
                        authorityProvided = ProviderAuthority.findAuthority(packageInfo.providers);
                    } catch (PackageManager.NameNotFoundException e) {
                        // Neither SharedState.authority nor instance has been set at this point,
                        // so the next call repeats the lookup.
                        throw new RuntimeException("authority for BioStoreProvider not found");
                    }
                    SharedState.authority = authorityProvided;
                }
                String str = authorityProvided;
                ContentResolver contentResolver = ctx.getContentResolver();
                templatesContentUri = new TemplatesContentUri(str);
                usersContentUri = new UsersContentUri(str);
                // Both repositories use the table URI held by their content URI object, and both
                // objects are built from the same authority.
                templatesUri = templatesContentUri.uris.tableUri;
                BiometricsDataRepository biometricsDataRepository = new BiometricsDataRepository(templatesUri, contentResolver);
                usersUri = usersContentUri.uris.tableUri;
                BioStoreDependencies.instance = new BioStoreDependencies(contentResolver, biometricsDataRepository, new UsersRepository(usersUri, contentResolver), templatesContentUri, usersContentUri, str);
            }
            bioStoreDependencies = BioStoreDependencies.instance;
            // Guards against instance being cleared between the build above and this read, since
            // the field is public and writable from outside this lock.
            if (bioStoreDependencies == null) {
                throw new RuntimeException("Static dependencies were erased externally");
            }
            return bioStoreDependencies;
        }
    }

    public BioStoreDependencies(ContentResolver resolver, BiometricsDataRepository biometricsRepository, UsersRepository usersRepository, TemplatesContentUri biometricsTable, UsersContentUri usersTable, String authority) {
        this.biometricsDataRepository = biometricsRepository;
        this.usersRepository = usersRepository;
        this.biometricsTable = biometricsTable;
        this.usersTable = usersTable;
        this.authority = authority;
    }

    @Override // com.dramevik.capturesdk.RepositoryProvider
    public TemplatesContentUri getTemplateStore() {
        return this.biometricsTable;
    }

    @Override // com.dramevik.capturesdk.RepositoryProvider
    public UsersRepository getUsersRepository() {
        return this.usersRepository;
    }

    @Override // com.dramevik.capturesdk.RepositoryProvider
    public UsersContentUri getSessionStore() {
        return this.usersTable;
    }

    @Override // com.dramevik.capturesdk.RepositoryProvider
    public String getAuthority() {
        return this.authority;
    }

    @Override // com.dramevik.capturesdk.RepositoryProvider
    public BiometricsDataRepository getBiometricsDataRepository() {
        return this.biometricsDataRepository;
    }
}
