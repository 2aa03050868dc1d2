/*
 * Reacts to an event on the plan details screen using the action code given at construction.
 * Action 0 checks eSIM support and then either shows the incompatibility dialog or navigates to
 * the my-plan destination with the fragment's plansData argument. Any other action navigates up.
 * The emitted value is ignored.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.telephony.euicc.EuiccManager
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.Observer
import com.orange.esimfortravelers.EsimApplication
import com.orange.esimfortravelers.R
import com.orange.esimfortravelers.presentation.view.fragment.plans.PlanDetailsFragment

class PlanDetailsObserver : Observer<Void?> {
    val action: Int
    val fragment: PlanDetailsFragment

    override fun onChanged(v: Void?) {
        if (action == 0) {
            val esimManager: EuiccManager =
                EsimApplication.getAppContext()
                    .getSystemService(Context.EUICC_SERVICE) as EuiccManager
            if (!esimManager.isEnabled) fragment.showEsimNotCompatibleDialog()
            else {
                val bundle = Bundle()
                // Forwards plansData unchanged; if the fragment has no arguments or no such key,
                // null is stored under the key.
                bundle.putParcelable(
                    "plansData",
                    fragment.arguments?.getParcelable("plansData")
                )
                // Passing null navigation options leaves the action's own defaults in effect.
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_detail_to_my_plan,
                    bundle,
                    null
                )
            }
        } else NavHostFragment.findNavController(fragment).navigateUp()
    }

    constructor(fragment: PlanDetailsFragment, action: Int) {
        this.action = action
        this.fragment = fragment
    }
}
