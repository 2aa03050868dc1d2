/*
 * Implements IMorphoBioStoreDB as a thin facade over a biometrics-data repository and a users
 * repository, both taken from one RepositoryProvider. Every ContentResolver argument it receives
 * is ignored. User calls convert IUser to the SDK User type and back, and template calls convert
 * IMorphoTemplate to BiometricsData and back through ConversionsKt, so callers only see the
 * interface types. getInstance builds one shared instance on first use, while the public
 * constructor lets a different provider be injected. Removing a user deletes that user's templates
 * first, then the user row.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.dramevik.capturesdk.BioStoreDependencies;
import com.dramevik.capturesdk.RepositoryProvider;
import com.dramevik.capturesdk.UserMapper;
import com.dramevik.smartsdk.experimental.api.biostore.BiometricsData;
import com.dramevik.smartsdk.experimental.api.biostore.ConversionsKt;
import com.dramevik.smartsdk.experimental.api.biostore.User;
import com.jalravik.mph_bio_sdk.android.sdk.content_provider.helper.IUser;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.util.List;
import java.util.UUID;

public class MorphoBioStoreDB implements IMorphoBioStoreDB {

    private final BiometricsDataRepository biometricsDataRepository;
    private final UsersRepository usersRepository;
    /**
     * Holds the first instance created; later getInstance calls return it whatever Context they
     * pass.
     */
    private static IMorphoBioStoreDB instance;

    public static IMorphoBioStoreDB getInstance(Context context) {
        if (MorphoBioStoreDB.instance == null) {
            BioStoreDependencies dependencies;
            synchronized (BioStoreDependencies.class) {
                // BioStoreDependencies serves as the RepositoryProvider handed to the constructor,
                // and its factory lookup runs under a lock on the BioStoreDependencies class.
                dependencies = BioStoreDependencies.factory.getInstance(context);
            }
            MorphoBioStoreDB.instance = new MorphoBioStoreDB(dependencies);
        }

        return MorphoBioStoreDB.instance;
    }

    @Override
    public Uri addUser(ContentResolver resolver, IUser u) {
        return usersRepository.addUser(new User(u.getUuid(), u.getName()));
    }

    @Override
    public IUser getUser(ContentResolver resolver, UUID userUUID) {
        // UsersRepository.getUser throws NoSuchElementException when no row has this UUID, so a
        // missing user never comes back as null here.
        User user = usersRepository.getUser(userUUID);
        // Copies id and name into the helper User, which is the IUser implementation handed back
        // to callers.
        com.jalravik.mph_bio_sdk.android.sdk.content_provider.helper.User iUser = new com.jalravik.mph_bio_sdk.android.sdk.content_provider.helper.User();
        iUser.setUuid(user.getId());
        iUser.setName(user.getName());
        return iUser;
    }

    @Override
    public int updateUser(ContentResolver resolver, IUser u) {
        return usersRepository.updateUser(new User(u.getUuid(), u.getName()));
    }

    /**
     * Both repositories are fetched once from the provider and kept for the life of this object.
     */
    public MorphoBioStoreDB(RepositoryProvider provider) {
        this.biometricsDataRepository = provider.getBiometricsDataRepository();
        this.usersRepository = provider.getUsersRepository();
    }

    @Override
    public Uri addTemplate(ContentResolver resolver, IMorphoTemplate template) {
        BiometricsData biometricsData = ConversionsKt.toBiometricData(template);
        return biometricsDataRepository.addBiometricsData(biometricsData);
    }

    @Override
    public boolean clear(ContentResolver resolver) {
        // Templates are cleared before users, and the result is true whenever neither call throws.
        biometricsDataRepository.clear();
        usersRepository.clear();
        return true;
    }

    @Override
    public IMorphoTemplate getTemplate(ContentResolver resolver, UUID templateUUID) {
        BiometricsData biometricsData = biometricsDataRepository.getBiometricData(templateUUID);
        return ConversionsKt.toTemplate(biometricsData);
    }

    @Override
    public IMorphoTemplate getTemplate(ContentResolver resolver, UUID userUUID, BiometricModality modality, BiometricLocation location) {
        // Unlike the other template reads, the repository already returns an IMorphoTemplate, so
        // no conversion happens here.
        return biometricsDataRepository.getTemplate(userUUID, modality, location);
    }

    @Override
    public List<IMorphoTemplate> listTemplates(ContentResolver resolver, UUID userUUID) {
        List<BiometricsData> templates = biometricsDataRepository.listBiometricsData(userUUID);
        // The conversion function maps the whole list at once, and the raw cast widens its element
        // type to IMorphoTemplate.
        return (List) ConversionsKt.getToTemplateCollection().invoke(templates);
    }

    @Override
    public List<IMorphoTemplate> listTemplates(ContentResolver resolver, UUID userUUID, BiometricModality modality) {
        List<BiometricsData> templates = biometricsDataRepository.listBiometricsData(userUUID, modality);
        return (List) ConversionsKt.getToTemplateCollection().invoke(templates);
    }

    @Override
    public List<IUser> listUsers(ContentResolver resolver) {
        List<User> users = usersRepository.listUsers();
        return UserMapper.INSTANCE.convertUsers(users);
    }

    @Override
    public void removeTemplate(ContentResolver resolver, UUID templateUUID) {
        biometricsDataRepository.removeTemplate(templateUUID);
    }

    @Override
    public int removeTemplateByUserId(ContentResolver resolver, UUID userUUID) {
        return biometricsDataRepository.removeTemplateByUserId(userUUID);
    }

    @Override
    public void removeUser(ContentResolver resolver, UUID userUUID) {
        // Templates go first so that no template is left for a user that no longer exists; the
        // removed-template count is discarded here.
        biometricsDataRepository.removeTemplateByUserId(userUUID);
        usersRepository.removeUser(userUUID);
    }

    @Override
    public int updateTemplate(ContentResolver resolver, IMorphoTemplate template) {
        // Converts the template the same way addTemplate does and passes the repository's int
        // result straight through.
        BiometricsData biometricsData = ConversionsKt.toBiometricData(template);
        return biometricsDataRepository.updateBiometricsData(biometricsData);
    }
}
