package com.orange.esimfortravelers.presentation.view.fragment.plans

import android.content.Context
import android.os.Bundle
import android.telephony.euicc.EuiccManager
import android.view.View
import androidx.appcompat.widget.r_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.b_2
import app.ui.fragment.BaseFragment
import com.orange.esimfortravelers.EsimApplication
import com.orange.esimfortravelers.R
import app.ui.binding.AbstractMainLayoutBinding
import help.HelpSectionFragment
import model.PlanInfo
import app.ui.EsimPlansViewModel
import app.screen.ScreenLifecycle
import util.empty
import viewmodel.ToolbarState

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

    override val toolbarController: ScreenLifecycle
        get() = this

    override fun W() {
        super.W()
        sharedViewModel.setActive(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isVisible) return
        viewModel.stateLiveData.d(arguments?.getParcelable<PlanInfo>("plansData"))
        viewModel.selectedCountry.d(sharedViewModel.selectedCountry)
        val transaction = b_2(o())
        val fragment: Fragment = HelpSectionFragment()
        val bundle = Bundle()
        val storedPrefs = EsimApplication.getAppContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        val lang = storedPrefs.getString("language", null) ?: "en"
        bundle.putString("assets", "esim_plan_details_$lang.json")
        fragment.h0(bundle)
        transaction.f(R.id.flHelpSection, fragment)
        transaction.c()
        val euiccManager = EsimApplication.getAppContext().getSystemService(Context.EUICC_SERVICE) as EuiccManager
        if (!euiccManager.isEnabled) {
            showEsimNotCompatibleDialog()
        }
    }

    override fun onBackPressed(): Boolean {
        r_2.j(this).n()
        return true
    }

    override fun onEnter() {
        viewModel.refreshEvent.j(this)
        viewModel.buyEvent.j(this)
    }

    override fun onExit() {
        viewModel.refreshEvent.e(this) { }
        viewModel.buyEvent.e(this) { }
    }

    override fun onRefresh() {
    }

    override fun observeState(state: ToolbarState?) {
        super.observeState(state)
        state?.apply {
            showMenuBack.k(true)
            showMenuRight.k(false)
            titleMenu.k(getString(R.string.title_plan_details))
        }
    }

    fun showEsimNotCompatibleDialog() {
        viewModel.showDialog(
            u(),
            title = getString(R.string.title_esim_not_compatible),
            message = getString(R.string.subtitle_esim_not_compatible),
            positiveTitle = getString(R.string.action_cancel),
            negativeTitle = String.empty(),
            positiveAction = { },
        )
    }

    companion object {
        const val initialValue = 0
    }
}
