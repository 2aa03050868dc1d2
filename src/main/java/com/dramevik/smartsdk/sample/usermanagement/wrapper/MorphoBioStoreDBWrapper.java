/*
 * Implements the store contract by forwarding each call to the SDK's MorphoBioStoreDB instance,
 * passing as the first argument the ContentResolver taken from the same Context. Both fields are
 * set once in the constructor and never change, so one wrapper can serve many calls. Only the
 * single-template lookup catches exceptions, and every other method lets database exceptions reach
 * the caller unchanged.
 */
package com.dramevik.smartsdk.sample.usermanagement.wrapper;

import android.content.ContentResolver;
import android.content.Context;

import com.jalravik.mph_bio_sdk.android.sdk.content_provider.IMorphoBioStoreDB;
import com.jalravik.mph_bio_sdk.android.sdk.content_provider.MorphoBioStoreDB;
import com.jalravik.mph_bio_sdk.android.sdk.content_provider.helper.IUser;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.util.List;
import java.util.UUID;

import kotlin.ResultKt;

public final class MorphoBioStoreDBWrapper implements BioStoreDBWrapper {

    private final IMorphoBioStoreDB database;
    private final ContentResolver contentResolver;

    public MorphoBioStoreDBWrapper(Context context) {
        // getInstance supplies the SDK's database object for this context, and the resolver below
        // is handed to every database call in this class.
        this.database = MorphoBioStoreDB.getInstance(context);
        this.contentResolver = context.getContentResolver();
    }

    @Override
    public void addTemplate(IMorphoTemplate template) {
        database.addTemplate(contentResolver, template);
    }

    @Override
    public void addUser(IUser user) {
        database.addUser(contentResolver, user);
    }

    // Returns the template, or a Result failure wrapping the thrown exception.
    @Override
    public Object getTemplateForUser_0E7RQCE(UUID userId, BiometricModality biometricModality,
            BiometricLocation biometricLocation) {
        try {
            // Any Exception from the lookup is caught here, including runtime ones, while Errors
            // still propagate.
            return database.getTemplate(contentResolver, userId, biometricModality, biometricLocation);
        } catch (Exception e) {
            // createFailure wraps the exception in a Kotlin Result failure object, which is
            // returned as a plain Object in place of a template.
            return ResultKt.createFailure(e);
        }
    }

    @Override
    public IUser getUser(UUID userId) {
        IUser user = database.getUser(contentResolver, userId);
        return user;
    }

    @Override
    public List<IMorphoTemplate> listTemplates(UUID userId, BiometricModality biometricModality) {
        List<IMorphoTemplate> templates = database.listTemplates(this.contentResolver, userId, biometricModality);
        return templates;
    }

    @Override
    public List<IUser> listUsers() {
        List<IUser> users = database.listUsers(this.contentResolver);
        return users;
    }

    @Override
    public void removeTemplate(UUID templateId) {
        this.database.removeTemplate(this.contentResolver, templateId);
    }

    @Override
    public void removeTemplateByUserId(UUID userId) {
        // Removes templates by owner UUID, unlike removeTemplate, which takes the UUID of a single
        // template.
        this.database.removeTemplateByUserId(this.contentResolver, userId);
    }

    @Override
    public void removeUser(UUID userId) {
        this.database.removeUser(this.contentResolver, userId);
    }

    @Override
    public void updateTemplate(IMorphoTemplate template) {
        this.database.updateTemplate(this.contentResolver, template);
    }

    @Override
    public void updateUser(IUser user) {
        this.database.updateUser(this.contentResolver, user);
    }

    @Override
    public List<IMorphoTemplate> listTemplates(UUID userId) {
        // Returns the user's templates across all modalities, while the two-argument overload
        // filters them to one modality.
        List<IMorphoTemplate> templates = this.database.listTemplates(this.contentResolver, userId);
        return templates;
    }
}
