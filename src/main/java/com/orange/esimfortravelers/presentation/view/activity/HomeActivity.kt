/*
 * Hosts the main bottom-navigation screen. A NavController taken from the NavHostFragment drives
 * the menu, and menu selections and startup routing go through navigateToDestination, which
 * records the current entry name before moving. handleStartup and handleDeepLink choose a
 * destination from a deep-link bundle, the sign-in state and whether payments are loaded. onResume
 * compares AppState's version data with the installed version and shows either a mandatory or an
 * optional update dialog. AuthState and SessionState are two aliases of the same Settings2 class.
 */
package com.orange.esimfortravelers.presentation.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.ui.binding.MainNavigationBinding
import com.orange.esimfortravelers.R
import app.ui2.EventObserver
import extensions.empty
import config.ApiConfig as AppState
import moreabout.Settings2 as AuthState
import moreabout.Settings2 as SessionState
import app.esim.ui.BaseActivity
import app.esim.ui.HomeObserver
import app.esim.ui.PaymentsListHandler
import app.esim.ui.OpenLoginAction as SignInHandler
import app.base.FieldState
import com.orange.domain.entity.payment.PaymentEntity

class HomeActivity : BaseActivity<FieldState, MainNavigationBinding>(FieldState::class) {

    @JvmField var hasNavigated: Boolean = false

    override fun getBindingVariable(): Int = 22

    override fun getLayoutId(): Int = R.layout.activity_home

    lateinit var navController: NavController

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clears the skip flag on every creation, so an optional update skipped in an earlier
        // instance can be offered again.
        SessionState.skipUpdatePrompt = false

        // The cast throws ClassCastException if navHostContainer does not hold a NavHostFragment.
        navController = ((supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)).navController
        NavigationUI.setupWithNavController(dataBinding.navigationView, navController)

        // Replaces the item listener installed by setupWithNavController, so every menu tap also
        // records the entry name and clears pendingTopUpNavigation.
        dataBinding.navigationView.setOnItemSelectedListener {
            navigateToDestination(it.itemId, false, null)
        }

        // Requests a token only when AppState holds none.
        if (AppState.accessToken == null) {
            viewModel.fetchAccessToken()
        }
        // Each event stream gets its own HomeObserver with a distinct index from 0 to 7, and all
        // are tied to this activity's lifecycle.
        sharedViewModel.defaultEvent.observe(this, HomeObserver(this, 0))
        viewModel.navigateDestinationEvent.observe(this, HomeObserver(this, 1))
        sharedViewModel.navigateToPlanEvent.observe(this, HomeObserver(this, 2))
        sharedViewModel.snackbarEvent.observe(this, HomeObserver(this, 3))
        sharedViewModel.openUrlEvent.observe(this, HomeObserver(this, 4))
        sharedViewModel.alertDialogEvent.observe(this, HomeObserver(this, 5))
        sharedViewModel.placeOrderEvent.observe(this, HomeObserver(this, 6))
        sharedViewModel.homeEvent.observe(this, HomeObserver(this, 7))
    }

    override fun onResume() {
        super.onResume()

        // A null or false needUpdate takes the optional-update path; only true forces the
        // mandatory dialog.
        if (AppState.needUpdate != true) {

            // A null lastVersion becomes empty, so every part parses as 0; against 1.0.0 the first
            // parts compare 0 to 1 and the loop stops with no prompt.
            var currentVersionString = AppState.lastVersion ?: ""

            // compare the published version with the installed one, part by part
            val installedVersion = "1.0.0"
            var isNewerVersion = false
            var currentIndex = 0
            var installedIndex = 0
            // Compares dot-separated numeric parts left to right. For 1.2.0 against 1.0.0, the
            // first parts are 1 and 1, then 2 beats 0, so the version counts as newer. For 1.0
            // against 1.0.0, the missing third part reads as 0, so the versions are equal.
            while (currentIndex < currentVersionString.length || installedIndex < installedVersion.length) {
                var currentPart = 0
                while (currentIndex < currentVersionString.length && currentVersionString[currentIndex] != '.') {
                    currentPart = currentPart * 10 + (currentVersionString[currentIndex] - '0')
                    currentIndex++
                }
                var installedPart = 0
                while (installedIndex < installedVersion.length && installedVersion[installedIndex] != '.') {
                    installedPart = installedPart * 10 + (installedVersion[installedIndex] - '0')
                    installedIndex++
                }
                if (currentPart > installedPart) {
                    isNewerVersion = true
                    break
                }
                if (installedPart > currentPart) {
                    break
                }
                // Steps past the dot; once an index runs beyond its string, the length checks keep
                // later parts at 0.
                currentIndex++
                installedIndex++
            }

            // Both dialog buttons set skipUpdatePrompt, so after either choice the optional prompt
            // stays hidden until onCreate clears the flag.
            if (isNewerVersion && !SessionState.skipUpdatePrompt) {

                String.empty()
                with(viewModel) {
                    showOptionalUpdate(
                        supportFragmentManager,
                        getString(R.string.msg_new_version),
                        "",
                        getString(R.string.btn_update_now),
                        getString(R.string.btn_skip_for_now),
                        {
                            SessionState.skipUpdatePrompt = true // flag indicating Global Variable  Skip in whole Application
                            val googlePlayStoreUrl = "http://play.google.com/store/apps/details?id=$packageName"
                            val intent: Intent = Intent(Intent.ACTION_VIEW)

                            intent.data = Uri.parse(googlePlayStoreUrl)
                            // Restricts the view intent to the Play Store app; if that package is
                            // absent, startActivity throws ActivityNotFoundException.
                            intent.setPackage("com.android.vending")
                            startActivity(intent)
                        },
                        SkipUpdateAction()
                    )
                }
                return
            }
        } else {
            String.empty()
            // The mandatory dialog has no skip handler and an empty second button text, and it is
            // shown again on every resume while needUpdate is true.
            viewModel.showMandatoryUpdate(
                supportFragmentManager,
                getString(R.string.title_mandatory_update),
                getString(R.string.msg_update_needed),
                getString(R.string.btn_update_now),
                "",

                mandatoryUpdateHandler = {

                    val googlePlayStoreUrl = "http://play.google.com/store/apps/details?id=$packageName"
                    val intent: Intent = Intent(Intent.ACTION_VIEW)

                    intent.data = Uri.parse(googlePlayStoreUrl)
                    intent.setPackage("com.android.vending")
                    startActivity(intent)

                }
            )
        }

    }


    /**
     * Maps a menu id to an entry name (plan, account, topup, otherwise home) and stores it on the
     * navigation state. With processBottomNav false, it selects the menu item through NavigationUI
     * and returns whether that navigation succeeded. With true, it first does that selection, then
     * navigates again with extra and returns true.
     */
    fun navigateToDestination(destinationId: Int, processBottomNav: Boolean = false, extra: Bundle? = null): Boolean {
        val currentNavigationEntry: String
        when (destinationId) {
            R.id.plan -> currentNavigationEntry = "plan"
            R.id.account -> currentNavigationEntry = "account"
            R.id.top_up -> currentNavigationEntry = "topup"
            else -> currentNavigationEntry = "home"
        }

        viewModel.navigationState().currentNavigationEntry = currentNavigationEntry

        sharedViewModel.pendingTopUpNavigation = false

        if (processBottomNav) {
            // Uses the default false, so the recursion goes only one level deep.
            navigateToDestination(destinationId)
            val options = NavOptions.Builder()
                .setLaunchSingleTop(false)
                .setPopUpTo(destinationId, true)
                .build()
            navController.navigate(destinationId, extra, options)
            return true
        } else {
            val item = dataBinding.navigationView.menu.findItem(destinationId)
            val isMenuItemSelected = NavigationUI.onNavDestinationSelected(item, navController)
            item.isChecked = isMenuItemSelected
            return isMenuItemSelected
        }
    }

    /**
     * A global deep link without skipDestination sets paymentsLoaded to false, so a signed-in user
     * then always waits for paymentPlans instead of going straight to top-up. A signed-out user is
     * asked to sign in, with sourceTag set to topup.
     */
    fun handleStartup(
        deeper_link: Bundle?,
        hasGlobalDeepLink: Boolean
    ) {

        if (deeper_link?.getBoolean("skipDestination") != true && hasGlobalDeepLink) {
            sharedViewModel.paymentsLoaded = false
        }

        if (AuthState.isSignedIn) {
            if (sharedViewModel.paymentsLoaded || deeper_link?.getBoolean("skipDestination") == true) {
                sharedViewModel.pendingTopUpNavigation = false
                navigateToDestination(R.id.top_up, hasGlobalDeepLink, deeper_link)
            } else {
                // Marks the top-up navigation as pending until the payment list arrives through
                // PaymentsListHandler.
                sharedViewModel.pendingTopUpNavigation = true
                sharedViewModel.paymentPlans.observe(
                    this,
                    EventObserver<List<PaymentEntity.PaymentAndHistory>>(PaymentsListHandler(this))
                )

                viewModel.resetState(true)
                sharedViewModel.resetNavigation(0)
            }
        } else {
            sharedViewModel.sourceTag = "topup"
            sharedViewModel.requestSignIn(
                supportFragmentManager,
                getString(R.string.sign_in_request),
                SignInHandler(this),
                null
            )
        }
    }

    fun handleDeepLink(
        deeper_link: Bundle?,
        hasGlobalDeepLink: Boolean
    ) {
        // The from check is case-sensitive; a missing bundle or key gives false, so such a call
        // reaches titleDestination only when hasGlobalDeepLink is true.
        if (!(deeper_link?.getBoolean("skipDestination") == true) &&
            (deeper_link?.getString("from").equals("home", false) || hasGlobalDeepLink)
        ) {
            // Clears the stored deep link before navigating, so it is not handled a second time.
            sharedViewModel.pendingDeepLink = null

            navController.navigate(R.id.titleDestination, deeper_link, null)
        } else {
            navigateToDestination(R.id.plan, hasGlobalDeepLink, deeper_link)
        }
    }

    /**
     * The skip button's handler; it sets the same flag as the update button, without opening the
     * store.
     */
    private class SkipUpdateAction : () -> Unit {
        override fun invoke(): Unit {
            SessionState.skipUpdatePrompt = true
        }
    }

}
