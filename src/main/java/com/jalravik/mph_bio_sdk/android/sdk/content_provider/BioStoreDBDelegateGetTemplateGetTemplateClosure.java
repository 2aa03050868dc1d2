/*
 * Defers a template lookup by id. The constructor stores the database, resolver and UUID, and
 * invoke asks getTemplate for that template and returns its result as is.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import android.content.ContentResolver;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BioStoreDBDelegateGetTemplateGetTemplateClosure extends Lambda<IMorphoTemplate> implements Function0<IMorphoTemplate> {
    public final IMorphoBioStoreDB $db;
    public final ContentResolver $resolver;
    public final UUID $templateId;

    public BioStoreDBDelegateGetTemplateGetTemplateClosure(IMorphoBioStoreDB db, ContentResolver resolver, UUID uuid) {
        super(0);
        this.$db = db;
        this.$resolver = resolver;
        // The id is fixed at construction, so each invoke repeats the lookup with this same id.
        this.$templateId = uuid;
    }

    @Override
    public final IMorphoTemplate invoke() {
        return this.$db.getTemplate(this.$resolver, this.$templateId);
    }
}
