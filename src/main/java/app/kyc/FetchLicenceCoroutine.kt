/*
 * Prepares the licence and reports the outcome to the KYC start view model. `fetchLicence` runs
 * `prepareLicence` on the IO dispatcher, then returns to the caller's context to update the view
 * model's state. On success it clears loading and resets `startEvent` to null. On failure it
 * clears loading and sets an error message. `FetchLicenceCoroutine` just forwards to it, ignoring
 * the scope and the continuation.
 */
package app.kyc

import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsException
import com.orange.esimfortravelers.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

suspend fun fetchLicence(viewModel: KycStartViewModel) {
    try {
        // The blocking preparation runs off the caller's thread. If `licenseService` is null the
        // call is skipped and the success branch still runs.
        withContext(Dispatchers.IO) {
            viewModel.licenseService?.prepareLicence()
        }
        viewModel.setLoading(false)
        viewModel.startEvent.value = null
    } catch (e: LkmsException) {
        viewModel.setLoading(false)
        viewModel.errorMessage.value = e.localizedMessage
    } catch (e: Exception) {
        viewModel.setLoading(false)
        viewModel.errorMessage.value = viewModel.stringResolver.resolve(R.string.msg_dramevik_license)
    }
}

/** The licence fetch as the tour launches it in the view model's scope: the block that runs [fetchLicence]. */
class FetchLicenceCoroutine(private val viewModel: KycStartViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchLicence(viewModel)
}
