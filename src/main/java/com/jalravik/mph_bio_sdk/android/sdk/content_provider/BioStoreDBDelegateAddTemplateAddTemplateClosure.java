/*
 * Defers adding a template to the biostore until invoke runs. The database, resolver and template
 * are captured at construction, and invoke adds the template and then returns its UUID.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import android.content.ContentResolver;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BioStoreDBDelegateAddTemplateAddTemplateClosure extends Lambda<UUID> implements Function0<UUID> {
    public final IMorphoBioStoreDB $db;
    public final ContentResolver $resolver;
    public final IMorphoTemplate $template;

    public BioStoreDBDelegateAddTemplateAddTemplateClosure(IMorphoBioStoreDB db, ContentResolver resolver, IMorphoTemplate template) {
        super(0);
        this.$db = db;
        this.$resolver = resolver;
        this.$template = template;
    }

    @Override
    public final UUID invoke() {
        this.$db.addTemplate(this.$resolver, this.$template);
        // The UUID is read only after addTemplate returns, so an add that throws yields no id.
        return this.$template.getUuid();
    }
}
