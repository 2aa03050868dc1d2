package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import android.content.ContentResolver;
import android.content.Context;

import com.dramevik.capturesdk.BioStoreDBDelegate;
import com.dramevik.capturesdk.NullChecks;
import com.jalravik.mph_bio_sdk.android.sdk.content_provider.async.AsyncActionsActionClosure;
import com.jalravik.mph_bio_sdk.android.sdk.content_provider.async.AsyncActionsVoidActionClosure;
import com.jalravik.mph_bio_sdk.android.sdk.content_provider.async.AsyncCallbacks;
import com.jalravik.mph_bio_sdk.android.sdk.content_provider.async.DataBaseAsyncCallbacks;
import com.jalravik.mph_bio_sdk.android.sdk.content_provider.helper.IUser;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.util.List;
import java.util.UUID;

/**
 * Static entry point to the biometric store. Every method checks its arguments on the calling
 * thread, wraps a closure over the database and content resolver, and hands it to
 * BioStoreDBDelegate.executor. Results and failures reach the caller only through the callbacks,
 * never as a return value.
 */
public class BioStoreDB {

    private static BioStoreDBDelegate delegate = BioStoreDBDelegate.DEFAULT;

    //
    // user management
    //

    /**
     * Inserts a new user into database.
     *
     * @param context   {@link Context}
     * @param user      {@link IUser}
     * @param callbacks a {@link DataBaseAsyncCallbacks} instance which receives the {@link UUID} of the added user
     */
    public static void addUser(Context context, IUser user, DataBaseAsyncCallbacks<UUID> callbacks) {
        // Callbacks are checked before the user, so when both are null the callbacks message is
        // the one thrown. A rejected call throws here, synchronously, and nothing is queued, so
        // the callbacks are never invoked for it.
        if (callbacks == null) {
            throw new IllegalArgumentException("callbacks may not be null");
        }
        if (user == null) {
            throw new IllegalArgumentException("userUUID may not be null");
        }
        // The context is not checked for null. Both lookups run on the calling thread before
        // queuing, so a null context fails here at the latest in resolver(), which dereferences
        // it.
        IMorphoBioStoreDB db = db(context);
        ContentResolver resolver = resolver(context);
        BioStoreDBDelegateAddUserActionClosure action = new BioStoreDBDelegateAddUserActionClosure(db, resolver, user);
        // Operations that produce a value wrap their closure in AsyncActionsActionClosure, and
        // those with Void callbacks use AsyncActionsVoidActionClosure. Keep the wrapper matching
        // the callback type when adding methods.
        AsyncActionsActionClosure asyncAction = new AsyncActionsActionClosure(action);
        // AsyncCallbacks.Companion.from adapts the public DataBaseAsyncCallbacks to the type the
        // executor expects.
        BioStoreDBDelegate.executor.execute(asyncAction, AsyncCallbacks.Companion.from(callbacks));
    }

    /**
     * Updates an existing user.
     *
     * @param context   {@link Context}
     * @param user      {@link IUser}
     * @param callbacks a {@link DataBaseAsyncCallbacks} instance notified when the update ends
     */
    public static void updateUser(Context context, IUser user, DataBaseAsyncCallbacks<Void> callbacks) {
        if (callbacks == null) {
            throw new IllegalArgumentException("callbacks may not be null");
        }
        if (user == null) {
            throw new IllegalArgumentException("userUUID may not be null");
        }
        IMorphoBioStoreDB db = db(context);
        ContentResolver resolver = resolver(context);
        BioStoreDBDelegateUpdateUserActionClosure action = new BioStoreDBDelegateUpdateUserActionClosure(db, resolver, user);
        // Uses the Void wrapper because the callback carries no result.
        AsyncActionsVoidActionClosure asyncAction = new AsyncActionsVoidActionClosure(action);
        BioStoreDBDelegate.executor.execute(asyncAction, AsyncCallbacks.Companion.from(callbacks));
    }

    /**
     * Removes the user identified by userUUID.
     *
     * @param context   {@link Context}
     * @param userUUID  {@link UUID}
     * @param callbacks a {@link DataBaseAsyncCallbacks} instance notified when the removal ends
     */
    public static void removeUser(Context context, UUID userUUID, DataBaseAsyncCallbacks<Void> callbacks) {
        // Same check order as the other user methods: callbacks first, then the id.
        if (callbacks == null) {
            throw new IllegalArgumentException("callbacks may not be null");
        }
        if (userUUID == null) {
            throw new IllegalArgumentException("uuid may not be null");
        }
        IMorphoBioStoreDB db = db(context);
        ContentResolver resolver = resolver(context);
        // Only the UUID is passed on; removal needs no user object.
        BioStoreDBDelegateRemoveUserActionClosure action = new BioStoreDBDelegateRemoveUserActionClosure(db, resolver, userUUID);
        AsyncActionsVoidActionClosure asyncAction = new AsyncActionsVoidActionClosure(action);
        BioStoreDBDelegate.executor.execute(asyncAction, AsyncCallbacks.Companion.from(callbacks));
    }

    /**
     * Lists all users saved in database.
     *
     * @param context   {@link Context}
     * @param callbacks a {@link DataBaseAsyncCallbacks} instance which receives the list of users
     */
    public static void listUsers(Context context, DataBaseAsyncCallbacks<List<IUser>> callbacks) {
        // There is no filter argument, so callbacks are the only required parameter.
        if (callbacks == null) {
            throw new IllegalArgumentException("callbacks may not be null");
        }
        IMorphoBioStoreDB db = db(context);
        ContentResolver resolver = resolver(context);
        BioStoreDBDelegateListUsersActionClosure action = new BioStoreDBDelegateListUsersActionClosure(db, resolver);
        AsyncActionsActionClosure asyncAction = new AsyncActionsActionClosure(action);
        BioStoreDBDelegate.executor.execute(asyncAction, AsyncCallbacks.Companion.from(callbacks));
    }

    /**
     * Gets user using userUUID.
     *
     * @param context   {@link Context}
     * @param userUUID  {@link UUID}
     * @param callbacks a {@link DataBaseAsyncCallbacks} instance which receives the {@link IUser}
     */
    public static void getUser(Context context, UUID userUUID, DataBaseAsyncCallbacks<IUser> callbacks) {
        if (callbacks == null) {
            throw new IllegalArgumentException("callbacks may not be null");
        }
        // A null id is rejected here. A non-null id is passed to the closure as is, whether or not
        // it is stored.
        if (userUUID == null) {
            throw new IllegalArgumentException("uuid may not be null");
        }
        IMorphoBioStoreDB db = db(context);
        ContentResolver resolver = resolver(context);
        BioStoreDBDelegateGetUserActionClosure action = new BioStoreDBDelegateGetUserActionClosure(db, resolver, userUUID);
        AsyncActionsActionClosure asyncAction = new AsyncActionsActionClosure(action);
        BioStoreDBDelegate.executor.execute(asyncAction, AsyncCallbacks.Companion.from(callbacks));
    }

    //
    // template management
    //

    /**
     * Clears the database.
     *
     * @param context   {@link Context}
     * @param callbacks a {@link DataBaseAsyncCallbacks} instance notified when the clearing ends
     */
    public static void clear(Context context, DataBaseAsyncCallbacks<Void> callbacks) {
        // Takes no filter, so only callbacks are validated; the closure receives just the database
        // and resolver.
        if (callbacks == null) {
            throw new IllegalArgumentException("callbacks may not be null");
        }
        IMorphoBioStoreDB db = db(context);
        ContentResolver resolver = resolver(context);
        BioStoreDBDelegateClearActionClosure action = new BioStoreDBDelegateClearActionClosure(db, resolver);
        AsyncActionsVoidActionClosure asyncAction = new AsyncActionsVoidActionClosure(action);
        BioStoreDBDelegate.executor.execute(asyncAction, AsyncCallbacks.Companion.from(callbacks));
    }

    /**
     * Inserts a new template into database.
     *
     * @param context   {@link Context}
     * @param template  {@link IMorphoTemplate}
     * @param callbacks a {@link DataBaseAsyncCallbacks} instance which receives the {@link UUID} of the saved template
     */
    public static void addTemplate(Context context, IMorphoTemplate template, DataBaseAsyncCallbacks<UUID> callbacks) {
        // Template methods validate through NullChecks instead of throwing
        // IllegalArgumentException directly, so the exception type for a null argument comes from
        // NullChecks. The order stays the same: callbacks first.
        NullChecks.requireNonNull(callbacks, "callbacks");
        NullChecks.requireNonNull(template, "template");
        IMorphoBioStoreDB db = db(context);
        ContentResolver resolver = resolver(context);
        BioStoreDBDelegateAddTemplateAddTemplateClosure action = new BioStoreDBDelegateAddTemplateAddTemplateClosure(db,
                resolver, template);
        AsyncActionsActionClosure asyncAction = new AsyncActionsActionClosure(action);
        BioStoreDBDelegate.executor.execute(asyncAction, AsyncCallbacks.Companion.from(callbacks));
    }

    /**
     * Removes template using templateId as key.
     *
     * @param context    {@link Context}
     * @param templateId {@link UUID}
     * @param callbacks  a {@link DataBaseAsyncCallbacks} instance notified when the removal ends
     */
    public static void removeTemplate(Context context, UUID templateId, DataBaseAsyncCallbacks<Void> callbacks) {
        NullChecks.requireNonNull(callbacks, "callbacks");
        // A null templateId is rejected before queuing. An id with no stored template is left to
        // the closure.
        NullChecks.requireNonNull(templateId, "templateId");
        IMorphoBioStoreDB db = db(context);
        ContentResolver resolver = resolver(context);
        BioStoreDBDelegateRemoveTemplateRemoveTemplateClosure action = new BioStoreDBDelegateRemoveTemplateRemoveTemplateClosure(db,
                resolver, templateId);
        AsyncActionsVoidActionClosure asyncAction = new AsyncActionsVoidActionClosure(action);
        BioStoreDBDelegate.executor.execute(asyncAction, AsyncCallbacks.Companion.from(callbacks));
    }

    /**
     * Updates template with the new data sent in parameter.
     *
     * @param context   {@link Context}
     * @param template  {@link IMorphoTemplate}
     * @param callbacks a {@link DataBaseAsyncCallbacks} instance notified when the update ends
     */
    public static void updateTemplate(Context context, IMorphoTemplate template, DataBaseAsyncCallbacks<Void> callbacks) {
        NullChecks.requireNonNull(callbacks, "callbacks");
        NullChecks.requireNonNull(template, "template");
        IMorphoBioStoreDB db = db(context);
        ContentResolver resolver = resolver(context);
        BioStoreDBDelegateUpdateTemplateUpdateTemplateClosure action = new BioStoreDBDelegateUpdateTemplateUpdateTemplateClosure(db,
                resolver, template);
        AsyncActionsVoidActionClosure asyncAction = new AsyncActionsVoidActionClosure(action);
        BioStoreDBDelegate.executor.execute(asyncAction, AsyncCallbacks.Companion.from(callbacks));
    }

    /**
     * Get the template using templateId as key.
     *
     * @param context    {@link Context}
     * @param templateId {@link UUID}
     * @param callbacks  a {@link DataBaseAsyncCallbacks} instance which receives the {@link IMorphoTemplate}
     */
    public static void getTemplate(Context context, UUID templateId, DataBaseAsyncCallbacks<IMorphoTemplate> callbacks) {
        NullChecks.requireNonNull(callbacks, "callbacks");
        NullChecks.requireNonNull(templateId, "templateId");
        IMorphoBioStoreDB db = db(context);
        ContentResolver resolver = resolver(context);
        BioStoreDBDelegateGetTemplateGetTemplateClosure action = new BioStoreDBDelegateGetTemplateGetTemplateClosure(db,
                resolver, templateId);
        AsyncActionsActionClosure asyncAction = new AsyncActionsActionClosure(action);
        BioStoreDBDelegate.executor.execute(asyncAction, AsyncCallbacks.Companion.from(callbacks));
    }

    /**
     * Lists templates associated to the user and the modality set in parameter.
     *
     * @param context           {@link Context}
     * @param userId            {@link UUID}
     * @param biometricModality {@link BiometricModality}
     * @param callbacks         a {@link DataBaseAsyncCallbacks} instance which receives the list of templates
     */
    public static void listTemplates(Context context, UUID userId, BiometricModality biometricModality, DataBaseAsyncCallbacks<List<IMorphoTemplate>> callbacks) {
        // This overload requires a modality. The two-argument overload lists the user's templates
        // without one.
        NullChecks.requireNonNull(callbacks, "callbacks");
        NullChecks.requireNonNull(userId, "userId");
        NullChecks.requireNonNull(biometricModality, "biometricModality");
        IMorphoBioStoreDB db = db(context);
        ContentResolver resolver = resolver(context);
        BioStoreDBDelegateListTemplatesListTemplatesClosure2 action = new BioStoreDBDelegateListTemplatesListTemplatesClosure2(db,
                resolver, userId, biometricModality);
        AsyncActionsActionClosure asyncAction = new AsyncActionsActionClosure(action);
        BioStoreDBDelegate.executor.execute(asyncAction, AsyncCallbacks.Companion.from(callbacks));
    }

    /**
     * Lists templates associated to the user set in parameter.
     *
     * @param context   {@link Context}
     * @param userId    {@link UUID}
     * @param callbacks a {@link DataBaseAsyncCallbacks} instance which receives the list of templates
     */
    public static void listTemplates(Context context, UUID userId, DataBaseAsyncCallbacks<List<IMorphoTemplate>> callbacks) {
        NullChecks.requireNonNull(callbacks, "callbacks");
        NullChecks.requireNonNull(userId, "userId");
        IMorphoBioStoreDB db = db(context);
        ContentResolver resolver = resolver(context);
        BioStoreDBDelegateListTemplatesListTemplatesClosure action = new BioStoreDBDelegateListTemplatesListTemplatesClosure(db,
                resolver, userId);
        AsyncActionsActionClosure asyncAction = new AsyncActionsActionClosure(action);
        BioStoreDBDelegate.executor.execute(asyncAction, AsyncCallbacks.Companion.from(callbacks));
    }

    /**
     * Remove every template associated to the user in parameter.
     *
     * @param context   {@link Context}
     * @param userId    {@link UUID}
     * @param callbacks a {@link DataBaseAsyncCallbacks} instance which receives an {@link Integer}
     */
    public static void removeTemplateByUserId(Context context, UUID userId, DataBaseAsyncCallbacks<Integer> callbacks) {
        // Unlike the other removals, this one reports an Integer, so it uses the value-carrying
        // wrapper rather than the Void one.
        NullChecks.requireNonNull(callbacks, "callbacks");
        NullChecks.requireNonNull(userId, "userId");
        IMorphoBioStoreDB db = db(context);
        ContentResolver resolver = resolver(context);
        BioStoreDBDelegateRemoveTemplateByUserIdRemoveTemplateByUserIdClosure action = new BioStoreDBDelegateRemoveTemplateByUserIdRemoveTemplateByUserIdClosure(db,
                resolver, userId);
        AsyncActionsActionClosure asyncAction = new AsyncActionsActionClosure(action);
        BioStoreDBDelegate.executor.execute(asyncAction, AsyncCallbacks.Companion.from(callbacks));
    }

    //
    // helper
    //

    private static IMorphoBioStoreDB db(Context ctx) {
        // Looked up on every call with the caller's context; this class keeps no database
        // reference of its own.
        return MorphoBioStoreDB.getInstance(ctx);
    }

    private static ContentResolver resolver(Context ctx) {
        // Taken from the passed context on each call and never stored.
        return ctx.getContentResolver();
    }
}
