/*
 * Defers listing one user's templates for a single biometric modality. The constructor captures
 * the database, resolver, user UUID and modality, and invoke hands all of them to the
 * three-argument listTemplates overload and returns its list.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import android.content.ContentResolver;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BioStoreDBDelegateListTemplatesListTemplatesClosure2 extends Lambda<List<IMorphoTemplate>> implements Function0<List<IMorphoTemplate>> {
    public final IMorphoBioStoreDB $db;
    public final ContentResolver $resolver;
    public final UUID $userId;
    /**
     * The modality narrows the listing beyond the user id, which is what separates this closure
     * from the one that passes only the resolver and user id.
     */
    public final BiometricModality $modality;

    public BioStoreDBDelegateListTemplatesListTemplatesClosure2(IMorphoBioStoreDB db, ContentResolver resolver, UUID uuid, BiometricModality modality) {
        super(0);
        this.$db = db;
        this.$resolver = resolver;
        this.$userId = uuid;
        this.$modality = modality;
    }

    @Override
    public final List<IMorphoTemplate> invoke() {
        return this.$db.listTemplates(this.$resolver, this.$userId, this.$modality);
    }
}
