/*
 * Scans the application's declared content providers for the one whose class name is
 * BioStoreProvider's, and returns that entry's authority.
 */
package com.dramevik.capturesdk;

import android.content.pm.ProviderInfo;

import com.jalravik.mph_bio_sdk.android.sdk.content_provider.BioStoreProvider;

/**
 * Finds the authority under which the application declares the biometric store's content provider.
 */
public final class ProviderAuthority {
    private ProviderAuthority() {
    }

    public static String findAuthority(ProviderInfo[] providers) {
        if (providers != null) {
            for (ProviderInfo provider : providers) {
                // Matched on the fully qualified class name, which is how a provider's name is
                // given in ProviderInfo.
                if (BioStoreProvider.class.getName().equals(provider.name)) {
                    return provider.authority;
                }
            }
        }
        // Thrown both when the array is null and when no entry matches.
        throw new IllegalStateException("BioStoreProvider is not declared in the application's manifest");
    }
}
