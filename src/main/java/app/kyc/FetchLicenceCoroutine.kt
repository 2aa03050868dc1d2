package app.kyc

import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsException
import com.orange.esimfortravelers.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchLicence(viewModel: KycStartViewModel) {
    try {
        withContext(Dispatchers.IO) {
            viewModel.licenseService?.prepareLicence()
        }
        viewModel.showLoading(false)
        viewModel.startEvent.value = null
    } catch (e: LkmsException) {
        viewModel.showLoading(false)
        viewModel.errorMessage.value = e.localizedMessage
    } catch (e: Exception) {
        viewModel.showLoading(false)
        viewModel.errorMessage.value = viewModel.stringResolver.resolve(R.string.msg_dramevik_license)
    }
}
