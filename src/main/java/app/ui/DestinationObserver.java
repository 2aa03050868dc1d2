/*
 * Reacts to LiveData updates for DestinationFragment, with one observer class covering four
 * streams picked by index. Index 0 shows an error dialog, 1 fills the destination list, 2 drives
 * the loading indicator, and any other index navigates back. Case 1 also stores the destinations
 * in the shared view model, which PlanObserver later reads to build its destination chips.
 */
package app.ui;

import android.app.AlertDialog;

import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.Observer;

import com.orange.domain.entity.esim.EsimPlanEntity;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.plans.DestinationFragment;

import app.plan.ui.DestinationAdapter;

import java.util.List;
import java.util.Objects;

import app.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DestinationObserver implements Observer {
    /**
     * Fixed at construction; it decides which branch onChanged runs and what type obj is cast to.
     */
    public final int index;
    public final DestinationFragment fragment;

    public DestinationObserver(DestinationFragment destinationFragment, int i) {
        this.index = i;
        this.fragment = destinationFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.index;
        List<EsimPlanEntity.Country> detailList = null;
        switch (i) {
            case 0:
                DestinationFragment destinationFragment = this.fragment;
                String str = (String) obj;
                int unset = DestinationFragment.UNSET;
                Intrinsics.checkNotNullParameter(destinationFragment, "this$0");
                // Passes false first, before the dialog is shown; update$default with mask 2
                // leaves the second argument to its default.
                BaseViewModel.update$default(destinationFragment.getViewModel(), false, false, 2, (Object) null);
                AlertDialog create = new AlertDialog.Builder(destinationFragment.requireContext()).setTitle(destinationFragment.getString(R.string.title_error)).setMessage(str).setPositiveButton(destinationFragment.getString(R.string.action_ok), DialogDismissListener.instance).create();
                // The dialog cannot be closed by back or an outside touch; only the OK button,
                // through DialogDismissListener, dismisses it.
                create.setCancelable(false);
                create.show();
                return;
            case 1:
                DestinationFragment destinationFragment2 = this.fragment;
                EsimPlanEntity.FindPlanDestinationResponse findPlanDestinationResponse2 = (EsimPlanEntity.FindPlanDestinationResponse) obj;
                int unset2 = DestinationFragment.UNSET;
                Intrinsics.checkNotNullParameter(destinationFragment2, "this$0");
                List<EsimPlanEntity.Country> detail = findPlanDestinationResponse2 == null ? null : findPlanDestinationResponse2.getDetail();
                // A null response or a null detail list leaves the adapter untouched and keeps
                // whatever it showed before.
                if (detail != null) {
                    DestinationAdapter adapter = destinationFragment2.getAdapter();
                    Objects.requireNonNull(adapter);
                    // Both the full and the filtered list point to the same new list, so any
                    // active search filter is reset until the user types again.
                    adapter.items = detail;
                    adapter.filteredItems = detail;
                    // notify the adapter's observers that the data changed
                    adapter.notifyDataSetChanged();
                }
                if (findPlanDestinationResponse2 != null) {
                    detailList = findPlanDestinationResponse2.getDetail();
                }
                // This runs even when detail is null, so a null response clears the shared
                // destinations; PlanObserver then builds no destination chips.
                destinationFragment2.getSharedViewModel().destinations = detailList;
                return;
            case 2:
                DestinationFragment destinationFragment3 = this.fragment;
                Boolean bool = (Boolean) obj;
                int unset3 = DestinationFragment.UNSET;
                Intrinsics.checkNotNullParameter(destinationFragment3, "this$0");
                // The Boolean is passed as is, so a null value reaches setLoading unchanged.
                destinationFragment3.getBinding().emptyState.setLoading(bool);
                return;
            default:
                DestinationFragment destinationFragment4 = this.fragment;
                Void voidR = (Void) obj;
                int unset4 = DestinationFragment.UNSET;
                Intrinsics.checkNotNullParameter(destinationFragment4, "this$0");
                // The default branch ignores its Void payload; any emission navigates up one
                // level.
                NavHostFragment.findNavController(destinationFragment4).navigateUp();
                return;
        }
    }
}
