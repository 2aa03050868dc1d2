/*
 * Shows one plan passed in as the "plansData" argument, embeds a help section in the user's
 * language, and warns when eSIM is unavailable. onViewCreated copies the plan and the shared view
 * model's selected country into this fragment's view model. It then places the help child fragment
 * in flHelpSection. The fragment is its own toolbar controller, so observeState sets the back
 * button and title, and a back press navigates up the nav graph.
 */
package com.orange.esimfortravelers.presentation.view.fragment.plans

import android.content.Context
import android.os.Bundle
import android.telephony.euicc.EuiccManager
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.Fragment
import app.ui.fragment.BaseFragment
import com.orange.esimfortravelers.EsimApplication
import com.orange.esimfortravelers.R
import app.ui.binding.AbstractMainLayoutBinding
import help.HelpFragment as HelpSectionFragment
import plan.PlanInfo
import app.ui.EsimPlansViewModel
import app.screen.ScreenLifecycle
import app.base.ToolbarState
import app.ui.PlanDetailsObserver

/**
 * Shows the details of a plan and warns when the device has no eSIM support.
 */
class PlanDetailsFragment : BaseFragment<EsimPlansViewModel, AbstractMainLayoutBinding>(
    EsimPlansViewModel::class), ScreenLifecycle {

    public override fun getVariableId(): Int {
        return 22
    }

    public override fun getLayoutId(): Int {
        return R.layout.fragment_plan_detail
    }

    override fun getToolbarController(): ScreenLifecycle
        = this

    override fun onResume() {
        super.onResume()
        sharedViewModel.setActive(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops setup when the fragment is no longer attached to its host.
        if (!isAdded) return
        // If the argument is missing, getParcelable returns null and that null is stored
        // unchanged.
        viewModel.stateLiveData.set(arguments?.getParcelable<PlanInfo>("plansData"))
        viewModel.selectedCountry.set(sharedViewModel.selectedCountry)
        val transaction = childFragmentManager.beginTransaction()
        val fragment: Fragment = HelpSectionFragment()
        val bundle = Bundle()
        val storedPrefs = EsimApplication.getAppContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        // The language code comes from "language" in app_preferences and defaults to "en". For
        // example, "fr" selects esim_plan_details_fr.json as the help asset.
        val lang = storedPrefs.getString("language", null) ?: "en"
        bundle.putString("assets", "esim_plan_details_$lang.json")
        fragment.arguments = bundle
        // replace removes any fragment already in the container, so creating the view again still
        // leaves a single help section.
        transaction.replace(R.id.flHelpSection, fragment)
        transaction.commit()
        val euiccManager = EsimApplication.getAppContext().getSystemService(Context.EUICC_SERVICE) as EuiccManager
        // isEnabled is false when the device or OS cannot manage eSIMs, and then the warning
        // appears each time the view is created.
        if (!euiccManager.isEnabled) {
            showEsimNotCompatibleDialog()
        }
    }

    override fun onBackPressed(): Boolean {
        // Navigates up one destination and always reports the back press as handled.
        NavHostFragment.findNavController(this).navigateUp()
        return true
    }

    override fun onEnter() {
        viewModel.refreshEvent.removeObservers(this)
        viewModel.buyEvent.removeObservers(this)
    }

    override fun onExit() {
        viewModel.refreshEvent.observe(this, PlanDetailsObserver(this, 1))
        viewModel.buyEvent.observe(this, PlanDetailsObserver(this, 0))
    }

    override fun onRefresh() {
    }

    override fun observeState(state: ToolbarState?) {
        super.observeState(state)
        state?.apply {
            // Shows only the back button and no right-hand menu, with the plan details title.
            showMenuBack.value = true
            showMenuRight.value = false
            titleMenu.value = getString(R.string.title_plan_details)
        }
    }

    fun showEsimNotCompatibleDialog() {
        // The action is empty, so the dialog only informs the user. The cancel label is used as
        // the positive button and the negative text is left empty.
        viewModel.showDialog(
            childFragmentManager,
            title = getString(R.string.title_esim_not_compatible),
            subTitle = getString(R.string.subtitle_esim_not_compatible),
            positiveBtnText = getString(R.string.action_cancel),
            negativeBtnText = "",
            action = { },
        )
    }

    companion object {
        const val initialValue = 0
    }
}
