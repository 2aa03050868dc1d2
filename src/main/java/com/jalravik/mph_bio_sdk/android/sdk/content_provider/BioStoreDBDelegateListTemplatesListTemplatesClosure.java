/*
 * Defers listing templates for one user. The database, resolver and user UUID are captured at
 * construction, and invoke calls the two-argument listTemplates and returns its list directly.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import android.content.ContentResolver;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BioStoreDBDelegateListTemplatesListTemplatesClosure extends Lambda<List<IMorphoTemplate>> implements Function0<List<IMorphoTemplate>> {
    public final IMorphoBioStoreDB $db;
    public final ContentResolver $resolver;
    public final UUID $userId;

    public BioStoreDBDelegateListTemplatesListTemplatesClosure(IMorphoBioStoreDB db, ContentResolver resolver, UUID uuid) {
        super(0);
        this.$db = db;
        this.$resolver = resolver;
        this.$userId = uuid;
    }

    @Override
    public final List<IMorphoTemplate> invoke() {
        // No copying or filtering happens here; the caller receives the list exactly as
        // listTemplates returns it.
        return this.$db.listTemplates(this.$resolver, this.$userId);
    }
}
