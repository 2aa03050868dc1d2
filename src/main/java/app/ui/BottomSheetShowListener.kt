/*
 * Sets up a bottom-sheet dialog when it appears, for one of two fragment types. It finds the sheet
 * view, stores its BottomSheetBehavior on the fragment, stretches it to full height, expands it
 * and turns off dragging. The type field records which constructor ran: 0 for the destination
 * fragment and 1 for the top-up fragment. onShow casts the stored fragment back using that flag.
 * The dialog must be a BottomSheetDialog, or the cast throws.
 */
package app.ui

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.orange.esimfortravelers.R
import com.orange.esimfortravelers.presentation.view.fragment.plans.DestinationFragment
import com.orange.esimfortravelers.presentation.view.fragment.topup.ActivePlanForTopUpFragment

class BottomSheetShowListener : DialogInterface.OnShowListener {
    val type: Int
    val fragment: Any

    constructor(fragment: DestinationFragment) {
        type = 0
        this.fragment = fragment
    }

    constructor(fragment: ActivePlanForTopUpFragment) {
        type = 1
        this.fragment = fragment
    }

    override fun onShow(d: DialogInterface?) {
        if (type == 0) {
            val target = fragment as DestinationFragment
            val dialog = d as BottomSheetDialog
            // If the dialog has no view with the design_bottom_sheet id, nothing is changed and
            // the fragment's behavior is not assigned.
            val bottomSheet: View? = dialog.findViewById(R.id.design_bottom_sheet)
            bottomSheet?.let {
                target.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Assigning layoutParams back makes the view apply the new height; changing the
                // height field alone does not request a new layout.
                bottomSheet.layoutParams = layoutParams
                // The behavior is stored on the fragment first, so the fragment can later change
                // the state through the same object.
                target.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                target.bottomSheetBehavior.isDraggable = false
            }
        } else {
            // Every type other than 0 takes this branch, which repeats the same steps for the
            // top-up fragment.
            val target = fragment as ActivePlanForTopUpFragment
            val dialog = d as BottomSheetDialog
            val bottomSheet: View? = dialog.findViewById(R.id.design_bottom_sheet)
            bottomSheet?.let {
                target.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams = layoutParams
                target.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                target.bottomSheetBehavior.isDraggable = false
            }
        }
    }
}
