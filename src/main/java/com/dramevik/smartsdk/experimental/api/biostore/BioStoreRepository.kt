/*
 * Wraps a biometrics store and a user store behind suspend functions. Each function switches to
 * the coroutine context given at construction, makes one store call (two in clear) and returns
 * that call's result unchanged. The repository keeps no data of its own, and every read and write
 * goes straight through to the two stores.
 */
package com.dramevik.smartsdk.experimental.api.biostore

import android.net.Uri
import com.dramevik.capturesdk.BiometricsStore
import com.dramevik.capturesdk.UserStore2
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.util.UUID

class BioStoreRepository(
    private val biometricsDataStore: BiometricsStore,
    private val usersRepository: UserStore2,
    coroutinesContext: CoroutineContext
) {
    /**
     * Built from the constructor's context, and CoroutineScope adds a Job when that context has
     * none. No coroutine is ever launched in this scope; every method below only reads its
     * context.
     */
    private val asyncScope = CoroutineScope(coroutinesContext)

    suspend fun addUser(user: User): Uri =
        withContext(asyncScope.coroutineContext) {
            usersRepository.addUser(user)
        }

    suspend fun getUser(id: UUID): User? =
        withContext(asyncScope.coroutineContext) {
            usersRepository.getUser(id)
        }

    suspend fun updateUser(user: User): Int =
        withContext(asyncScope.coroutineContext) {
            usersRepository.updateUser(user)
        }

    suspend fun removeUser(id: UUID): Unit =
        withContext(asyncScope.coroutineContext) {
            usersRepository.removeUser(id)
        }

    suspend fun addBiometricsData(data: BiometricsData): Uri =
        withContext(asyncScope.coroutineContext) {
            biometricsDataStore.addBiometricsData(data)
        }

    suspend fun getBiometricsData(dataId: UUID): BiometricsData? =
        withContext(asyncScope.coroutineContext) {
            biometricsDataStore.getBiometricData(dataId)
        }

    suspend fun  updateBiometricsData(data: BiometricsData): Int =
        withContext(asyncScope.coroutineContext) {
            biometricsDataStore.updateBiometricsData(data)
        }

    suspend fun removeBiometricData(dataId: UUID): Unit =
        withContext(asyncScope.coroutineContext) {
            biometricsDataStore.removeTemplate(dataId)
        }

    suspend fun listUsers(): List<User> =
        withContext(asyncScope.coroutineContext) {
            usersRepository.listUsers()
        }

    suspend fun listBiometricData(userId: UUID): List<BiometricsData> =
        withContext(asyncScope.coroutineContext) {
            biometricsDataStore.listBiometricsData(userId)
        }

    suspend fun listBiometricData(userId: UUID, modality: BiometricModality): List<BiometricsData> =
        withContext(asyncScope.coroutineContext) {
            // Works like the overload above but also hands the modality filter to the store.
            biometricsDataStore.listBiometricsData(userId, modality)
        }

    suspend fun removeBiometricsDataByUserId(userId: UUID): Int =
        withContext(asyncScope.coroutineContext) {
            biometricsDataStore.removeTemplateByUserId(userId)
        }

    suspend fun clear(): Unit =
        withContext(asyncScope.coroutineContext) {
            // Biometric data is cleared before users, so if this call throws, the user store is
            // left untouched.
            biometricsDataStore.clear()
            usersRepository.clear()
        }

}
