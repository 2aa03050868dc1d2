/*
 * Lists plans and top-ups in a recycler and lets the user open one or filter the list from a
 * toolbar button. onViewCreated builds the adapter with this fragment as click listener and
 * observes the shared dialog state. onExit subscribes to plans and top-up events and loads a help
 * section, and onEnter removes those subscriptions again. A picked plan is converted to PlanInfo
 * and passed as "plansData" to the details screen, the same key MyPlanFragment reads.
 * setFilterVisible and createChip support the filter UI: one toggles the chip container and the
 * toolbar icon, the other builds a styled choice chip inside a group.
 */
package com.orange.esimfortravelers.presentation.view.fragment.plans;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;
import com.orange.domain.entity.common.PlanAndTopUpEntity;
import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;

import app.plan.ui.PlanAndPaymentAdapter;
import app.ui.fragment.BaseFragment;
import app.ui.fragment.ClickHandler;
import app.screen.ScreenLifecycle;
import app.ui.binding.ChipListBinding;
import help.HelpFragment;
import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import listener.PlanClickListener;
import app.ui.EsimPlansViewModel;
import app.ui.PlanObserver;
import app.util.ListUtils;
import app.base.FieldState;
import app.base.NavigationHelper;
import app.base.ToolbarState;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PlanFragment extends BaseFragment<EsimPlansViewModel, ChipListBinding> implements ScreenLifecycle, PlanClickListener {

    public static final int UNSET = 0;
    public String selectedFilter;
    public String previousFilter;
    public PlanAndPaymentAdapter adapter;
    public final Lazy<FieldState> sharedViewModel2 = FragmentExtKt.sharedViewModel(this, Reflection.getOrCreateKotlinClass(FieldState.class), null, null);

    public PlanFragment() {
        super(Reflection.getOrCreateKotlinClass(EsimPlansViewModel.class));
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plan;
    }

    /**
     * GONE rather than INVISIBLE frees the container's layout space, and the toolbar icon is
     * swapped in both cases. For example, passing false with R.drawable.ic_filter hides the list
     * and shows the filter icon.
     */
    public final void setFilterVisible(boolean show, int iconRes) {
        ViewGroup listContainer = ((ChipListBinding) getDataBinding()).listContainer;
        int visibility;
        if (show) {
            visibility = View.VISIBLE;
        } else {
            // exhaustive branch for the flag, never taken
            if (show) {
                throw new NoWhenBranchMatchedException();
            }
            visibility = View.GONE;
        }
        listContainer.setVisibility(visibility);
        ((ChipListBinding) getDataBinding()).toolbar.menuButton.setImageResource(iconRes);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // With no host activity the adapter stays null, and the recycler is given no adapter.
        adapter = activity == null ? null : new PlanAndPaymentAdapter(activity, this);
        RecyclerView recyclerView = ((ChipListBinding) getDataBinding()).plansList;
        // Fixed size lets the recycler skip re-measuring itself when items change, which assumes
        // its size does not depend on its content.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Bound to the view lifecycle owner, so this observer is dropped when the view is
        // destroyed.
        getSharedViewModel().dialogStateView.observe(getViewLifecycleOwner(), new PlanObserver(this, 0));
        ((ChipListBinding) getDataBinding()).toolbar.menuButton.setOnClickListener(new ClickHandler(this));
    }

    @Override
    public boolean onBackPressed() {
        // Back goes to home through the shared navigation model instead of popping the stack, and
        // the press is reported as handled.
        NavigationHelper.postNavigationDefaults(getSharedViewModel(), R.id.home, null, null, 6, null);
        return true;
    }

    @Override
    public void onEnter() {
        ((EsimPlansViewModel) getViewModel()).getPlans().removeObservers(this);
        ((EsimPlansViewModel) getViewModel()).topUpEvent.removeObservers(this);
    }

    @Override
    public void onExit() {
        ((EsimPlansViewModel) getViewModel()).getPlans().observe(this, new PlanObserver(this, 1));
        ((EsimPlansViewModel) getViewModel()).topUpEvent.observe(this, new PlanObserver(this, 2));
        // The child fragment manager makes the help section belong to this fragment. replace swaps
        // out any earlier help fragment in flHelpSection each time onExit runs.
        FragmentManager parentFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = parentFragmentManager.beginTransaction();
        Fragment helpFragment = new HelpFragment();
        Bundle bundle = new Bundle();

        // The language stored in app_preferences picks the help asset. With none stored it falls
        // back to en, giving esim_top_up_en.json.
        SharedPreferences sharedPreferences = EsimApplication.getAppContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        String language = sharedPreferences.getString("language", null);
        if (language == null) {
            language = "en";
        }
        bundle.putString("assets", "esim_top_up_" + language + ".json");
        helpFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.flHelpSection, helpFragment);
        // commit is asynchronous, so the help fragment appears when the manager next runs pending
        // transactions. It throws if the host state has already been saved.
        fragmentTransaction.commit();
    }

    @Override
    public void onRefresh() {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onPlanSelected(PlanAndTopUpEntity.PlanAndTopUp planAndTopUp) {
        Intrinsics.checkNotNullParameter(planAndTopUp, "planAndTopUp");
        Bundle bundle = new Bundle();
        // ListUtils converts the list entity into the PlanInfo parcelable that the next screen
        // reads under "plansData".
        bundle.putParcelable("plansData", ListUtils.toPlanInfo(planAndTopUp));
        NavHostFragment.findNavController(this).navigate(R.id.action_plan_to_details, bundle, null);
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public void observeState(ToolbarState state) {
        super.observeState(state);
        if (state != null) {
            MutableLiveData<Boolean> primaryVisible = state.primaryVisible;
            Boolean visible = Boolean.TRUE;
            primaryVisible.setValue(visible);
            // Both toolbar items are shown here, unlike the plan screen, which hides the secondary
            // one. The menu button is then reset to the filter icon.
            state.secondaryVisible.setValue(visible);
            state.message.setValue(getString(R.string.title_plans));
        }
        ((ChipListBinding) getDataBinding()).toolbar.menuButton.setImageResource(R.drawable.ic_filter);
    }

    public final Chip createChip(String label, ChipGroup chipGroup) {
        // The chip is built in code with no attribute set and styled afterwards by replacing its
        // drawable.
        Chip chip = new Chip(getActivity(), null);
        chip.setText(label);
        // A generated id gives each chip a unique id, which a ChipGroup needs to track which
        // choice is checked.
        chip.setId(View.generateViewId());

        ChipDrawable chipDrawable = null;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // With no activity the custom style is skipped and the chip keeps its default
            // drawable.
            chipDrawable = ChipDrawable.createFromAttributes(activity, null, 0, R.style.CustomChipChoiceStyle);
        }
        if (chipDrawable != null) {
            chip.setChipDrawable(chipDrawable);
        }
        // A zero minimum width and no extra touch-target padding keep each chip only as wide as
        // its content.
        chip.setMinWidth(0);
        chip.setEnsureMinTouchTargetSize(false);

        // The colour state list gives the text a colour per state. With a null theme, theme
        // attributes inside the list are not resolved.
        ColorStateList textColors = getResources().getColorStateList(R.color.sel_chip_text_color, null);
        chip.setTextColor(textColors);

        // The chip is added to the group before it is returned, so callers do not add it again.
        chipGroup.addView(chip);
        return chip;
    }
}
