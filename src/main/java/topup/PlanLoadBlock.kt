/*
 * A suspend block that starts the transaction-history request for the fragment's view model and
 * returns without waiting; the answer is handled later on the main thread. On success, plans gets
 * the response's plans, or an empty list when they are null. On failure, handleError runs first
 * and then errors takes the model's errorMessage.
 */
package topup

import app.result.Result2
import com.orange.domain.entity.esim.TransactionHistoryEntity
import com.orange.esimfortravelers.presentation.view.fragment.topup.ActivePlanForTopUpFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import moreabout.LanguageSettings
import moreabout.Settings2

/** Loads the user's bought plans into the eSIM picker's view model (its error into `errors`). */
class PlanLoadBlock(private val fragment: ActivePlanForTopUpFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * Accepts a Continuation and ignores it, building the same block as the primary constructor.
     */
    constructor(fragment: ActivePlanForTopUpFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.getViewModel()
        // The subscription is handed to the view model's addDisposable. A missing user id is sent
        // as an empty string.
        viewModel.addDisposable(
            viewModel.esimUseCase.getTransactionHistory(Settings2.userId ?: "", LanguageSettings.language, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    when (result) {
                        is Result2.Success2 -> viewModel.plans.value =
                            (result.data as TransactionHistoryEntity.TransactionHistoryResponse).plans.orEmpty()
                        is Result2.Failure2 -> {
                            viewModel.handleError(result.error, viewModel.stringResolver)
                            // This read comes after handleError, so errors gets whatever
                            // errorMessage holds once the error has been handled.
                            viewModel.errors.value = viewModel.errorMessage.value
                        }
                        else -> Unit
                    }
                }
        )
    }
}
