/*
 * Base for the screens' view models. It holds the injected services and the session's
 * NavigationHelper, a bag of Rx subscriptions that is emptied when the view model is cleared, and
 * one-shot events for loading, errors and messages that screens observe. handleError turns an
 * error entity into either a message posted through postErrorMessage or, for session error codes,
 * a null pushed on errorEvents. Every dialog helper ends in showPrompt. The companion gives Java
 * callers static forms whose bit mask says which arguments fall back to their defaults.
 */
package app.base

import moreabout.Settings2
import android.os.Bundle
import android.os.Handler
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dramevik.smartsdk.sample.usermanagement.UserService
import com.dramevik.smartsdk.sample.usermanagement.store.ImageStore
import com.orange.data.datasource.remote.dto.ErrorDto
import com.orange.domain.entity.common.ErrorEntity
import com.orange.esimfortravelers.R
import ui.PromptDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import matcher.BioMatcher as DataStore
import observe.SingleLiveEvent
import errors.EuiccErrorCodes
import app.util.ListUtils
import app.ui2.StringResolver

abstract class BaseViewModel : ViewModel(), Observable {

    /**
     * This is lateinit and set from outside. logout checks isInitialized first, so an instance
     * that was never injected can still log out.
     */
    lateinit var userManagementService: UserService

    lateinit var imageStore: ImageStore

    lateinit var dataStore:DataStore

    /**
     * session(), navigationHelper() and the other accessors read this without a check and throw if
     * it was never set. handleError checks it first.
     */
    lateinit var sharedViewModel: NavigationHelper

    /**
     * Every subscription added through addDisposable or the Disposable extension is held here
     * until onCleared.
     */
    val disposables = DisposableBag()
    val scope = CoroutineScope(Dispatchers.Main)


    @JvmField var toolbarState: ToolbarState = ToolbarState()


    val callbacks = PropertyChangeRegistry()
    /**
     * Only setLoading writes this. The loading, isLoading and isLoadingEvent fields below are this
     * same object.
     */
    @JvmField val loadingState = SingleLiveEvent<Boolean>()
    @JvmField val errorMessage = SingleLiveEvent<String>()

    @JvmField var messageText = SingleLiveEvent<String>()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    override fun onCleared() {
        // clear() disposes every held subscription, so none of them outlives the view model.
        disposables.clear()
    }

    /**
     * The no-argument Handler uses the calling thread's Looper, so a delayed hide must be
     * requested from a thread that has one, such as the main thread.
     */
    fun setLoading(isLoading: Boolean, shouldDelay: Boolean = true) {
        // There are three cases. Hiding with a delay posts false 100 ms later, and hiding without
        // a delay sets false at once. Example: setLoading(true) twice and then setLoading(false)
        // emits true once and then false after 100 ms.
        if (!isLoading && shouldDelay) {
            // Hide the loader after a short delay
            Handler().postDelayed({ loadingState.value = false }, 100)
        } else {
            // Showing is skipped while the value is already true, so repeated calls do not
            // re-emit.
            if (!isLoading || loadingState.value != true) loadingState.value = isLoading
        }
    }

    fun logout() {
        // The stored sign-in, email, user id and text entries are cleared synchronously, before
        // the coroutine starts.
        Settings2.clearSignIn()
        Settings2.clearUserEmail()
        Settings2.clearUserId()
        Settings2.removeText3()
        Settings2.removeText2()
        Settings2.removeText4()
        Settings2.removeText5()
        viewModelScope.launch {
            // Guards the lateinit property, which would otherwise throw inside the coroutine.
            if (this@BaseViewModel::userManagementService.isInitialized) {
                userManagementService.removeAll()
            }
        }
    }

    fun handleError(error: ErrorEntity.Error?, stringResolver: StringResolver) {
        // Only a null error or a null errorCode reaches the elvis branch. The let block yields
        // Unit, so a handled code never also posts err_unknown.
        error?.errorCode?.let { errorCode ->
            try {
                // If this list is empty, nothing is posted.
                val errors: List<Any> = ListUtils.listOf(errorCode)
                if (errors.isNotEmpty()) {
                    val errorDto = errors[0]
                    // The first element is compared with four status strings, and "502", for
                    // example, posts error_no_internet. Any other value takes the else branch.
                    when (errorDto) {
                        "500" -> {
                            postErrorMessage(stringResolver.resolve(R.string.error_service_unavailable))
                        }

                        "502" -> {
                            postErrorMessage(stringResolver.resolve(R.string.error_no_internet))
                        }

                        "503" -> {
                            postErrorMessage(stringResolver.resolve(R.string.error_unexpected))
                        }

                        "501" -> {
                            postErrorMessage(stringResolver.resolve(R.string.error_malformed_json))
                        }

                        else -> {
                            // Here errorCode itself is cast to a list of ErrorDto.Error, not its
                            // first element. A wrong type or an empty list throws and ends in
                            // err_unknown below.
                            val errorEntity: ErrorDto.Error = (errorCode as List<ErrorDto.Error>)[0]
                            // A session error code posts no message. It pushes null on errorEvents
                            // of the shared view model, or on this one's if this is itself a
                            // NavigationHelper.
                            if (EuiccErrorCodes.sessionErrorCodes.any { errorEntity.code == it }) {
                                if (this@BaseViewModel::sharedViewModel.isInitialized) {
                                    sharedViewModel.errorEvents.value = null
                                } else if (this@BaseViewModel is NavigationHelper) {
                                    this@BaseViewModel.errorEvents.value = null
                                } else {
                                    println("Session error occurred and the viewmodel does not have sharedview model instance")
                                }
                            } else {
                                // A missing or empty entry for the code falls back to err_unknown.
                                val errorMessage: String =
                                    EuiccErrorCodes.errorMessages[errorEntity.code].let {
                                        if (it.isNullOrEmpty()) stringResolver.resolve(R.string.err_unknown) else it
                                    }
                                postErrorMessage(errorMessage)
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                postErrorMessage(stringResolver.resolve(R.string.err_unknown))
            }
        } ?: postErrorMessage(stringResolver.resolve(R.string.err_unknown))
    }

    /**
     * This is open, so a subclass can redirect every message that handleError produces.
     */
    open fun postErrorMessage(errorMessage: String) {
        this.errorMessage.value = errorMessage
    }

    /**
     * The JvmName is needed because this extension and addDisposable(Disposable) would otherwise
     * have the same JVM signature. Java sees this one as addToDisposables.
     */
    @JvmName("addToDisposables")
    fun Disposable.addDisposable() {
        disposables.add(this)
    }

    // The same, called with the disposable (the Java screens and the Kotlin helpers).
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    // The shared view model (the session's state), under the name the identity check's screens use.
    fun session(): NavigationHelper = sharedViewModel

    fun showDialog(
        fragmentManager: FragmentManager,
        title: String?,
        subTitle: String?,
        positiveBtnText: String?,
        negativeBtnText: String?,
        action: () -> Unit
    ) = showPrompt(fragmentManager, title, subTitle, positiveBtnText, negativeBtnText, action, null)

    fun showPrompt(
        fragmentManager: FragmentManager,
        title: String? = null,
        subTitle: String? = null,
        positiveBtnText: String? = null,
        negativeBtnText: String? = null,
        action: () -> Unit,
        negativeBtnAction: (() -> Unit)? = null
    ) {
        // Both callbacks go to the dialog directly, and negativeBtnAction may be null.
        val dialogFragment = PromptDialogFragment(action, negativeBtnAction)
        val args = Bundle()
        args.putString("TITLE_TEXT", title)
        args.putString("SUB_TITLE_TEXT", subTitle)
        args.putString("POSITIVE_BTN_TEXT", positiveBtnText)
        args.putString("NEGATIVE_BTN_TEXT", negativeBtnText)
        dialogFragment.arguments = args
        // Back press and outside taps do not dismiss the dialog, so only its buttons close it.
        dialogFragment.isCancelable = false
        dialogFragment.show(fragmentManager, "CustomPromptDialog")
    }

    // The names the screens and bindings read these under.
    @JvmField val loading: SingleLiveEvent<Boolean> = loadingState
    /**
     * Observing any of these aliases sees the same events as loadingState, because they are the
     * same object.
     */
    @JvmField val isLoading: SingleLiveEvent<Boolean> = loadingState
    @JvmField val isLoadingEvent: SingleLiveEvent<Boolean> = loadingState
    @JvmField val errorEvent: SingleLiveEvent<String> = errorMessage
    @JvmField val backEvent = SingleLiveEvent<Void>()
    @JvmField val urlEvent = SingleLiveEvent<String>()

    /**
     * These four accessors, like session(), throw if sharedViewModel was never assigned.
     */
    fun navigationHelper(): NavigationHelper = sharedViewModel

    fun getNavigationHelper(): NavigationHelper = sharedViewModel

    fun getNavHelper(): NavigationHelper = sharedViewModel

    fun navigation(): NavigationHelper = sharedViewModel

    /**
     * No negative action is passed, so only the positive button runs code.
     */
    fun showMandatoryUpdate(
        fragmentManager: FragmentManager,
        title: String?,
        subTitle: String?,
        positiveBtnText: String?,
        negativeBtnText: String?,
        mandatoryUpdateHandler: () -> Unit
    ) = showPrompt(fragmentManager, title, subTitle, positiveBtnText, negativeBtnText, mandatoryUpdateHandler)

    fun showOptionalUpdate(
        fragmentManager: FragmentManager,
        title: String?,
        subTitle: String?,
        positiveBtnText: String?,
        negativeBtnText: String?,
        action: () -> Unit,
        negativeBtnAction: (() -> Unit)?
    ) = showPrompt(fragmentManager, title, subTitle, positiveBtnText, negativeBtnText, action, negativeBtnAction)

    /**
     * The forms the Java screens call: the view model first, then the arguments, the mask of the
     * arguments left to their defaults (as Kotlin passes them) and an unused marker.
     */
    companion object {
        // Bit 2 of the mask restores shouldDelay's default of true. Other bits and the marker are
        // ignored. Example: mask 2 with shouldDelay false still delays, while mask 0 passes false
        // through.
        @JvmStatic
        fun setLoading(viewModel: BaseViewModel, isLoading: Boolean, shouldDelay: Boolean, mask: Int, marker: Any?) =
            viewModel.setLoading(isLoading, if (mask and 2 != 0) true else shouldDelay)

        // This function and the three backquoted ones below forward unchanged to setLoading above.
        @JvmStatic
        fun showLoading(viewModel: BaseViewModel, isLoading: Boolean, shouldDelay: Boolean, mask: Int, marker: Any?) =
            setLoading(viewModel, isLoading, shouldDelay, mask, marker)

        @JvmStatic
        fun `showLoading$default`(viewModel: BaseViewModel, isLoading: Boolean, shouldDelay: Boolean, mask: Int, marker: Any?) =
            setLoading(viewModel, isLoading, shouldDelay, mask, marker)

        @JvmStatic
        fun `showProgress$default`(viewModel: BaseViewModel, isLoading: Boolean, shouldDelay: Boolean, mask: Int, marker: Any?) =
            setLoading(viewModel, isLoading, shouldDelay, mask, marker)

        @JvmStatic
        fun `update$default`(viewModel: BaseViewModel, isLoading: Boolean, shouldDelay: Boolean, mask: Int, marker: Any?) =
            setLoading(viewModel, isLoading, shouldDelay, mask, marker)

        // Each set bit nulls one argument: 2 the title, 4 the subtitle, 8 the positive text, 16
        // the negative text and 64 negativeBtnAction. action is always passed. Example: mask 6
        // shows a prompt with no title and no subtitle.
        @JvmStatic
        fun showPromptWithDefaults(
            viewModel: BaseViewModel, fragmentManager: FragmentManager, title: String?, subTitle: String?,
            positiveBtnText: String?, negativeBtnText: String?, action: () -> Unit, negativeBtnAction: (() -> Unit)?,
            mask: Int, marker: Any?
        ) = viewModel.showPrompt(
            fragmentManager,
            if (mask and 2 != 0) null else title,
            if (mask and 4 != 0) null else subTitle,
            if (mask and 8 != 0) null else positiveBtnText,
            if (mask and 16 != 0) null else negativeBtnText,
            action,
            if (mask and 64 != 0) null else negativeBtnAction
        )

        // This function, showDialog and showDialog$default forward unchanged to
        // showPromptWithDefaults.
        @JvmStatic
        fun `showPromptWithDefaults$default`(
            viewModel: BaseViewModel, fragmentManager: FragmentManager, title: String?, subTitle: String?,
            positiveBtnText: String?, negativeBtnText: String?, action: () -> Unit, negativeBtnAction: (() -> Unit)?,
            mask: Int, marker: Any?
        ) = showPromptWithDefaults(viewModel, fragmentManager, title, subTitle, positiveBtnText, negativeBtnText, action, negativeBtnAction, mask, marker)

        @JvmStatic
        fun showDialog(
            viewModel: BaseViewModel, fragmentManager: FragmentManager, title: String?, subTitle: String?,
            positiveBtnText: String?, negativeBtnText: String?, action: () -> Unit, negativeBtnAction: (() -> Unit)?,
            mask: Int, marker: Any?
        ) = showPromptWithDefaults(viewModel, fragmentManager, title, subTitle, positiveBtnText, negativeBtnText, action, negativeBtnAction, mask, marker)

        @JvmStatic
        fun `showDialog$default`(
            viewModel: BaseViewModel, fragmentManager: FragmentManager, title: String?, subTitle: String?,
            positiveBtnText: String?, negativeBtnText: String?, action: () -> Unit, negativeBtnAction: (() -> Unit)?,
            mask: Int, marker: Any?
        ) = showPromptWithDefaults(viewModel, fragmentManager, title, subTitle, positiveBtnText, negativeBtnText, action, negativeBtnAction, mask, marker)
    }
}
