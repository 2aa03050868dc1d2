/*
 * Defers updating a stored template. The constructor captures the database, resolver and template,
 * and invoke calls updateTemplate with them, returning whatever it yields as an Object.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import android.content.ContentResolver;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BioStoreDBDelegateUpdateTemplateUpdateTemplateClosure extends Lambda<Object> implements Function0<Object> {
    public final IMorphoBioStoreDB $db;
    public final ContentResolver $resolver;
    public final IMorphoTemplate $template;

    public BioStoreDBDelegateUpdateTemplateUpdateTemplateClosure(IMorphoBioStoreDB db, ContentResolver resolver, IMorphoTemplate template) {
        super(0);
        this.$db = db;
        this.$resolver = resolver;
        // The template is held by reference, so changes made to it before invoke are what the
        // update sees.
        this.$template = template;
    }

    @Override
    public final Object invoke() {
        return this.$db.updateTemplate(this.$resolver, this.$template);
    }
}
