/*
 * Keeps app users split across three stores: id and name in the user store, templates in the
 * template store keyed by user id, and images in the image store keyed by the id string. Reading
 * converts each stored user into an AppUser and then loads its templates. Saving writes the user
 * first and then its templates.
 */
package com.dramevik.smartsdk.sample.usermanagement

import android.util.Log
import com.dramevik.smartsdk.sample.usermanagement.model.AppUser
import com.dramevik.smartsdk.sample.usermanagement.store.ImageStore
import com.dramevik.smartsdk.sample.usermanagement.store.UserStore
import com.dramevik.smartsdk.sample.usermanagement.store.UserTemplateStore
import com.jalravik.mph_bio_sdk.android.sdk.content_provider.helper.IUser
import com.jalravik.mph_bio_sdk.android.sdk.content_provider.helper.User
import java.util.UUID
import kotlinx.coroutines.runBlocking

class UserService(
    private val userStore: UserStore,
    private val templateStore: UserTemplateStore,
    private val imageStore: ImageStore
) : UserManagement {

    companion object {
        private const val TAG = "UserService"
    }

    private fun convertAppUserToMorphoUser(user: AppUser) = User().apply {
        this.uuid = user.id
        this.name = user.name
    }

    private fun convertMorphoUserToAppUser(user: IUser) = AppUser(user.uuid, user.name)


    /**
     * The stored user only carries id and name, so templates are always loaded separately here.
     */
    private fun assemblyApplicationUser(morphoUser: IUser): AppUser =
        convertMorphoUserToAppUser(morphoUser).let { attachTemplates(it) }

    private fun attachTemplates(user: AppUser): AppUser =
        user.apply { this.templates = templateStore.list(user.id) }


    private fun saveTemplatesForUser(user: AppUser) {
        Log.d(TAG, "-Saving templates")
        templateStore.save(user.id, user.templates)
    }

    private fun saveUser(user: AppUser) {
        Log.d(TAG, "-Saving name and id")
        userStore.saveUser(convertAppUserToMorphoUser(user))
    }

    override fun anyUserEnrolled(): Boolean {
        return userStore.listUsers().isNotEmpty()
    }

    override suspend fun list(): List<AppUser> =
        userStore.listUsers().map(this::assemblyApplicationUser)

    override suspend fun remove(uuid: UUID) {
        Log.d(TAG, "Removing user with id: $uuid")
        // The three removals run in this order, and the first failure skips the rest. That failure
        // is logged and swallowed, so callers are not told and later stores may still hold the
        // user's data.
        try {
            templateStore.reset(uuid)
            userStore.removeUser(uuid)
            imageStore.removeImage(uuid.toString())
        } catch (e: Exception) {
            Log.e(TAG, "Failed to remove all user data with id: $uuid", e)
        }
    }

    override suspend fun removeAll() {
        Log.d(TAG, "Removing all users")
        // Each user is removed on its own, so a failure for one user does not stop removal of the
        // others.
        list().forEach { remove(it.id) }
    }

    override suspend fun save(user: AppUser) {
        Log.d(TAG, "Saving user ${user.name}")
        // runBlocking blocks the calling thread until both writes finish.
        return runBlocking {
            saveUser(user)
            saveTemplatesForUser(user)
        }
    }
}
