/*
 * A single click listener class serves three actions, chosen by kind from the constructor used.
 * One reports a tapped country to DestinationAdapter's listener, and two update PlanFragment's
 * filter. Each fragment action changes either selectedFilter or previousFilter, then publishes a
 * new PlanFilter built from both to the shared view model's planFilter. The untouched value
 * therefore carries over from earlier taps.
 */
package app.plan.ui;

import android.view.View;

import com.orange.domain.entity.esim.EsimPlanEntity;
import com.orange.esimfortravelers.presentation.view.fragment.plans.PlanFragment;

import moreabout.PlanFilter;

import kotlin.jvm.internal.Intrinsics;

public final class PlanSelectionClickListener implements View.OnClickListener {
    /**
     * 0 means a destination row, 1 a filter string on PlanFragment, and 2 a country on
     * PlanFragment; the type of value depends on it.
     */
    public final int kind;
    public final Object owner;
    public final Object value;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DestinationAdapter destinationAdapter = (DestinationAdapter) this.owner;
                EsimPlanEntity.Country country = (EsimPlanEntity.Country) this.value;
                Intrinsics.checkNotNullParameter(destinationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(country, "$item");
                destinationAdapter.listener.onCountrySelected(country);
                return;
            case 1:
                PlanFragment planFragment = (PlanFragment) this.owner;
                String str = (String) this.value;
                int unset = PlanFragment.UNSET;
                Intrinsics.checkNotNullParameter(planFragment, "this$0");
                // Only previousFilter changes here. If an earlier country tap set selectedFilter
                // to that country's code, the new PlanFilter still carries that code.
                planFragment.previousFilter = str;
                planFragment.getSharedViewModel().planFilter.setValue(new PlanFilter(planFragment.selectedFilter, planFragment.previousFilter));
                return;
            default:
                PlanFragment planFragment2 = (PlanFragment) this.owner;
                EsimPlanEntity.Country country2 = (EsimPlanEntity.Country) this.value;
                int unset2 = PlanFragment.UNSET;
                Intrinsics.checkNotNullParameter(planFragment2, "this$0");
                Intrinsics.checkNotNullParameter(country2, "$country");
                // The country is stored as selectedCountry on the shared view model before
                // planFilter changes, so it is already in place when the new filter is published.
                planFragment2.selectedFilter = country2.getCode();
                planFragment2.getSharedViewModel().selectedCountry = country2;
                planFragment2.getSharedViewModel().planFilter.setValue(new PlanFilter(planFragment2.selectedFilter, planFragment2.previousFilter));
                return;
        }
    }

    public PlanSelectionClickListener(DestinationAdapter destinationAdapter, EsimPlanEntity.Country country) {
        this.kind = 0;
        this.owner = destinationAdapter;
        this.value = country;
    }

    /**
     * A country on PlanFragment maps to kind 2, not 1; the numbers follow the switch cases, not
     * the order of the constructors.
     */
    public PlanSelectionClickListener(PlanFragment planFragment, EsimPlanEntity.Country country) {
        this.kind = 2;
        this.owner = planFragment;
        this.value = country;
    }

    public PlanSelectionClickListener(PlanFragment planFragment, String str) {
        this.kind = 1;
        this.owner = planFragment;
        this.value = str;
    }
}
