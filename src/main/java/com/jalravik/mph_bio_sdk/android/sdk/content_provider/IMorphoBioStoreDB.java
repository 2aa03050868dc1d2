package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import android.content.ContentResolver;
import android.net.Uri;

import com.jalravik.mph_bio_sdk.android.sdk.content_provider.helper.IUser;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.util.List;
import java.util.UUID;

/**
 * This interface defines public methods for an implementation of a biometric databases.
 *
 */
public interface IMorphoBioStoreDB {

    /**
     * Clear database records
     *
     * @param resolver content resolver
     * @return true, if database was cleared.
     */
    boolean clear(ContentResolver resolver);

    /**
     * Get all users registered in database
     *
     * @param resolver content resolver
     * @return user list
     */
    List<IUser> listUsers(ContentResolver resolver);

    /**
     * Add a user to the database return the generated database unique id
     *
     * @param resolver  content resolver
     * @param newUser   New user to add
     * @return generated database unique id
     */
    Uri addUser(ContentResolver resolver, IUser newUser);

    /**
     * Get user from unique id from database.
     *
     * @param resolver content resolver
     * @param UserId External unique id
     * @return user
     */
    IUser getUser(ContentResolver resolver, UUID UserId);

    /**
     * Remove user from database from unique id
     *
     * @param resolver content resolver
     * @param userId  database unique id
     */
    void removeUser(ContentResolver resolver, UUID userId);

    /**
     * Get all templates from database linked to a user
     *
     * @param resolver   content resolver
     * @param userId User database unique id
     * @return template list.
     */
    List<IMorphoTemplate> listTemplates(ContentResolver resolver, UUID userId);

    /**
     * Get model templates from database linked to a user
     *
     * @param resolver   content resolver
     * @param userId     User database unique id
     * @param modelName  Expected model of template
     * @return template list.
     */
    List<IMorphoTemplate> listTemplates(ContentResolver resolver, UUID userId,
                                        BiometricModality modelName);

    /**
     * Add a template to the  into database  return the generated
     * database unique id
     *
     * @param resolver    content resolver
     * @param newTemplate template to add.
     * @return generated database unique id
     */
    Uri addTemplate(ContentResolver resolver, IMorphoTemplate newTemplate);

    /**
     * Get template from unique id from database
     *
     * @param resolver   content resolver
     * @param templateId database unique id
     * @return template
     */
    IMorphoTemplate getTemplate(ContentResolver resolver, UUID templateId);

    /**
     * Get template from its model from database
     *
     * @param resolver   content resolver
     * @param userId     User database unique id
     * @param modelName  Expected model of template
     * @return template
     */
    IMorphoTemplate getTemplate(ContentResolver resolver, UUID userId,
                                BiometricModality modelName, BiometricLocation biometricLocation);

    /**
     * Remove template from database from unique id
     *
     * @param resolver   content resolver
     * @param templateId database unique id
     */
    void removeTemplate(ContentResolver resolver, UUID templateId);

    /**
     * Remove all templates linked to a user from the database. The resolver parameter is the
     * content resolver and userId is the user's database unique id. Returns the number of
     * templates removed.
     */
    int removeTemplateByUserId(ContentResolver resolver, UUID userId);

    /**
     * Update the template in DB
     *
     * @param resolver content resolver
     * @param template template to update
     * @return nb of items updated
     */
    int updateTemplate(ContentResolver resolver, IMorphoTemplate template);

    /**
     * Update the user in DB
     *
     * @param resolver content resolver
     * @param user user to update
     * @return nb of items updated
     */
    int updateUser(ContentResolver resolver, IUser user);



}
