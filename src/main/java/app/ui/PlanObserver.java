/*
 * Reacts to LiveData updates for PlanFragment. Index 0 takes a filter, rebuilds the plan-type and
 * destination chip groups, and, when a destination is set, starts loading plans. Index 1 receives
 * the loaded list and ends loading. Any other index navigates to the top-up screen. The
 * destination chips come from the shared view model's destinations, which DestinationObserver
 * fills. The loading indicator is only driven here when nothing observes the shared loading state.
 */
package app.ui;

import android.content.Context;
import android.widget.CheckBox;

import androidx.lifecycle.Observer;

import com.google.android.material.chip.ChipGroup;
import com.orange.domain.entity.esim.EsimPlanEntity;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.plans.PlanFragment;

import app.ui.binding.ChipListBinding;
import app.ui.fragment.BaseFragment;

import app.plan.ui.PlanSelectionClickListener;
import app.plan.ui.PlanAndPaymentAdapter;

import consumers.ResultConsumer;

import moreabout.PlanFilter;
import moreabout.LanguageSettings;
import moreabout.PlanType;

import app.base.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.base.NavigationHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PlanObserver implements Observer {
    public final int index;
    public final PlanFragment fragment;

    public PlanObserver(PlanFragment planFragment, int i) {
        this.index = i;
        this.fragment = planFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                PlanFragment planFragment = this.fragment;
                PlanFilter planFilter = (PlanFilter) obj;
                int i = PlanFragment.UNSET;
                Intrinsics.checkNotNullParameter(planFragment, "this$0");
                // The filter is stored on the fragment before the chips are built, because the
                // chip loops compare against these fields to decide which chip is checked.
                planFragment.selectedFilter = planFilter.destination;
                planFragment.previousFilter = planFilter.planType;
                ((ChipListBinding) planFragment.getDataBinding()).categoryChips.removeAllViews();
                Context requireContext = planFragment.requireContext();
                ArrayList arrayList = new ArrayList();
                // The "All" chip has a null code, so with planType null areEqual(null, null) is
                // true and it becomes the checked chip.
                arrayList.add(new PlanType(requireContext.getString(R.string.title_all), (String) null));
                arrayList.add(new PlanType(requireContext.getString(R.string.title_all_inclusive), "all"));
                arrayList.add(new PlanType(requireContext.getString(R.string.title_data_only), "data"));
                Iterator<PlanType> it = arrayList.iterator();
                while (it.hasNext()) {
                    PlanType next = it.next();
                    String str = next.name;
                    String str2 = next.code;
                    ChipGroup chipGroup = ((ChipListBinding) planFragment.getDataBinding()).categoryChips;
                    Intrinsics.checkNotNullExpressionValue(chipGroup, "dataBinding.planTypeChipGroup");
                    CheckBox createChip = planFragment.createChip(str, chipGroup);
                    // Each chip's listener gets its own code, so a click reports that plan type
                    // back through PlanSelectionClickListener.
                    createChip.setOnClickListener(new PlanSelectionClickListener(planFragment, str2));
                    if (Intrinsics.areEqual(planFragment.previousFilter, str2)) {
                        chipGroup.check(createChip.getId());
                    }
                }
                ((ChipListBinding) planFragment.getDataBinding()).filterChips.removeAllViews();
                Iterable<EsimPlanEntity.Country> iterable = planFragment.getSharedViewModel().destinations;
                // If no destinations have been stored yet, this group stays empty.
                if (iterable != null) {
                    for (EsimPlanEntity.Country country : iterable) {
                        ChipGroup chipGroup2 = ((ChipListBinding) planFragment.getDataBinding()).filterChips;
                        Intrinsics.checkNotNullExpressionValue(chipGroup2, "dataBinding.destinationChipGroup");
                        CheckBox createChip2 = planFragment.createChip(country.getName(), chipGroup2);
                        createChip2.setOnClickListener(new PlanSelectionClickListener(planFragment, country));
                        // Only the chip whose country code equals the selected destination is
                        // checked; with no destination selected none is.
                        if (Intrinsics.areEqual(planFragment.selectedFilter, country.getCode())) {
                            chipGroup2.check(createChip2.getId());
                        }
                    }
                }
                String str3 = planFilter.destination;
                // Without a destination no request is sent and the plan list keeps its previous
                // items.
                if (str3 != null) {
                    // the shared loading state has no observers
                    if (!planFragment.getSharedViewModel().loadingState.hasObservers()) {
                        // Shows loading through this fragment's view model (true, second argument
                        // defaulted) only when the shared state is not already handling it.
                        BaseViewModel.update$default(planFragment.getViewModel(), true, false, 2, null);
                    }
                    EsimPlansViewModel viewModel = planFragment.getViewModel();
                    String str4 = planFilter.planType;
                    Objects.requireNonNull(viewModel);
                    // Results are delivered on the main thread to a ResultConsumer, and the
                    // subscription is kept by the view model so it can be disposed with it.
                    viewModel.addDisposable(viewModel.getEsimUseCase().findPlans(LanguageSettings.language, str3, str4).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultConsumer(viewModel)));
                    return;
                }
                return;
            case 1:
                PlanFragment planFragment2 = this.fragment;
                List list = (List) obj;
                int i2 = PlanFragment.UNSET;
                Intrinsics.checkNotNullParameter(planFragment2, "this$0");
                // the shared loading state has no observers
                if (!planFragment2.getSharedViewModel().loadingState.hasObservers()) {
                    // Mirrors the start of loading in case 0, passing false to hide it under the
                    // same condition.
                    BaseViewModel.update$default(planFragment2.getViewModel(), false, false, 2, null);
                }
                // A null list leaves the adapter untouched; an adapter that is not created yet
                // also skips the update.
                if (list != null) {
                    PlanAndPaymentAdapter planAdapter = planFragment2.adapter;
                    if (planAdapter != null) {
                        planAdapter.setItems(list);
                    }
                    return;
                }
                return;
            default:
                BaseFragment baseFragment = this.fragment;
                Void voidR = (Void) obj;
                int i3 = PlanFragment.UNSET;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // Asks the shared view model to navigate to the top-up destination, passing TRUE;
                // mask 4 leaves the third argument to its default.
                NavigationHelper.navigate$default(baseFragment.getSharedViewModel(), R.id.top_up, Boolean.TRUE, null, 4, null);
                return;
        }
    }
}
