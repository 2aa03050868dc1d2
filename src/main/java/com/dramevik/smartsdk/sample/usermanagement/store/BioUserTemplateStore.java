/*
 * Stores biometric templates per user in the SDK database wrapper, logging each call. Saving is an
 * upsert: a template whose user, modality and location match a stored one updates that entry
 * instead of adding another. Listing returns either all of a user's templates or only those of one
 * modality.
 */
package com.dramevik.smartsdk.sample.usermanagement.store;

import android.util.Log;

import kotlin.Result;

import com.dramevik.smartsdk.sample.usermanagement.wrapper.BioStoreDBWrapper;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BioUserTemplateStore implements UserTemplateStore {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "BioUserTemplateStore";
    private final BioStoreDBWrapper bioDatabase;

    public BioUserTemplateStore(BioStoreDBWrapper bioDatabase) {
        this.bioDatabase = bioDatabase;
    }

    @Override
    public List<IMorphoTemplate> list(UUID userId, BiometricModality modality) {
        Log.d(TAG, "Listing templates for user: " + userId);
        return this.bioDatabase.listTemplates(userId, modality);
    }

    @Override
    public void save(UUID userId, IMorphoTemplate template) {
        Log.d(TAG, "Saving template for user id: " + userId);
        BioStoreDBWrapper bioStoreDBWrapper = this.bioDatabase;
        BiometricModality biometricModality = template.getBiometricModality();
        BiometricLocation biometricLocation = template.getBiometricLocation();
        // The lookup yields a Result-style value. A failure means no template exists yet for this
        // user, modality and location, which selects the add branch below.
        Object templateForUser = bioStoreDBWrapper.getTemplateForUser_0E7RQCE(userId, biometricModality, biometricLocation);
        if (!(templateForUser instanceof Result.Failure)) {
            this.bioDatabase.updateTemplate(template);
        } else {
            this.bioDatabase.addTemplate(template);
        }
    }

    @Override
    public List<IMorphoTemplate> list(UUID userId) {
        Log.d(TAG, "Listing templates for user: " + userId);
        return this.bioDatabase.listTemplates(userId);
    }

    @Override
    public void save(UUID userId, List<? extends IMorphoTemplate> templates) {
        Log.d(TAG, "Saving list of templates for user id: " + userId);
        // Each template goes through the single-template upsert, so one list may mix updates and
        // inserts. An empty list writes nothing.
        Iterator<? extends IMorphoTemplate> it = templates.iterator();
        while (it.hasNext()) {
            save(userId, it.next());
        }
    }

    @Override
    public void reset(UUID userId) {
        Log.d(TAG, "Resetting templates for user id: " + userId);
        // Deletes all of the user's templates, across every modality, in a single database call.
        this.bioDatabase.removeTemplateByUserId(userId);
    }

    /**
     * Holds no state; the public constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
