/*
 * Shows a bottom sheet that the user cannot dismiss by touching outside or pressing back. It lists
 * destinations, loads them through the screen view model's repository and hands the chosen country
 * back to a shared navigation model. onCreateDialog builds the dialog and links the screen view
 * model to the shared model before any view exists. onCreateView inflates the binding, and
 * onViewCreated attaches the adapter, starts the load, resets the search box and observes four
 * view-model streams. A selection arrives through onCountrySelected, which records the country,
 * may post a plan filter, closes the sheet and posts navigation to the plan screen.
 */
package com.orange.esimfortravelers.presentation.view.fragment.plans;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.orange.domain.entity.esim.EsimPlanEntity;
import com.orange.esimfortravelers.R;

import app.plan.ui.DestinationAdapter;
import app.ui.fragment.ClickHandler;
import app.ui.binding.SearchResultsBinding;
import handlers.DestinationsCallback;
import ui.HomeViewModel;
import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import listener.DestinationSelectListener;
import moreabout.PlanFilter;
import model.PlanSource;
import repository.PlanRepository;
import app.ui.BottomSheetShowListener;
import app.ui.DestinationObserver;
import app.ui.SearchQueryListener;
import app.base.BaseViewModel;
import app.base.NavigationHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DestinationFragment extends BottomSheetDialogFragment implements DestinationSelectListener {

    public static final int INITIAL_VALUE = 0;
    public static final int UNSET = 0;

    public BottomSheetDialog dialog;
    public BottomSheetBehavior<View> bottomSheetBehavior;
    public SearchResultsBinding binding;
    /**
     * Created on the first getAdapter call with this fragment passed in, using Kotlin's default
     * synchronized lazy mode.
     */
    public final Lazy<DestinationAdapter> adapterLazy = LazyKt.lazy(new AdapterFactory());
    /**
     * Uses no locking, so first access is expected on a single thread, as fragment callbacks are.
     */
    public final Lazy<HomeViewModel> viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DestinationViewModelProvider(this, null, null));
    /**
     * Koin scopes this model to the host activity, so other screens that request NavigationHelper
     * the same way share the selected country and plan filter stored here.
     */
    public final Lazy<NavigationHelper> sharedViewModelLazy = FragmentExtKt.sharedViewModel(this, Reflection.getOrCreateKotlinClass(NavigationHelper.class), null, null);

    /**
     * Throws an uninitialized-property exception if called before onCreateView has assigned the
     * binding.
     */
    public final SearchResultsBinding getBinding() {
        SearchResultsBinding searchResultsBinding = this.binding;
        if (searchResultsBinding != null) {
            return searchResultsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModelLazy.getValue();
    }

    public final NavigationHelper getSharedViewModel() {
        return (NavigationHelper) this.sharedViewModelLazy.getValue();
    }

    public final DestinationAdapter getAdapter() {
        return (DestinationAdapter) this.adapterLazy.getValue();
    }

    @Override
    public int getTheme() {
        return R.style.TransparentBottomSheetDialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, because the dialog fragment attaches the
        // returned root itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_destination, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …iner, false\n            )");
        SearchResultsBinding searchResultsBinding = (SearchResultsBinding) inflate;
        Intrinsics.checkNotNullParameter(searchResultsBinding, "<set-?>");
        this.binding = searchResultsBinding;
        // Handing the view model to the binding lets the layout expressions read its data
        // directly.
        getBinding().setVm(getViewModel());
        getBinding().container.setOnClickListener(new ClickHandler(this));
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        getBinding().resultsList.setAdapter(getAdapter());
        HomeViewModel viewModel = getViewModel();
        BaseViewModel.setLoading(viewModel, true, false, 2, null);
        PlanRepository repository = viewModel.repository;
        // Results are delivered on the main thread to DestinationsCallback, and the subscription
        // is handed to the view model rather than tied to this view.
        viewModel.addDisposable(repository.load(PlanSource.destinations).observeOn(AndroidSchedulers.mainThread()).subscribe(new DestinationsCallback(viewModel)));
        // The second argument, false, clears the text without submitting it, so a reopened sheet
        // starts with an empty search.
        getBinding().searchView.setQuery("", false);
        getBinding().searchView.clearFocus();
        getBinding().headerText.setText(getString(R.string.title_select_destination));
        getBinding().searchView.setOnQueryTextListener(new SearchQueryListener(this));
        // One observer class serves all four streams, and the integer picks which handler runs.
        // Each is bound to the view lifecycle, so it detaches when the view is destroyed.
        getViewModel().errorMessage.observe(getViewLifecycleOwner(), new DestinationObserver(this, 0));
        getViewModel().destinations.observe(getViewLifecycleOwner(), new DestinationObserver(this, 1));
        getViewModel().loadingState.observe(getViewLifecycleOwner(), new DestinationObserver(this, 2));
        getViewModel().thanksEvent.observe(getViewLifecycleOwner(), new DestinationObserver(this, 3));
    }

    @Override
    public void onCountrySelected(EsimPlanEntity.Country country) {
        // The country is stored even when it has no code, and in that case no filter is posted.
        getSharedViewModel().selectedCountry = country;
        if (country.getCode() != null) {
            NavigationHelper sharedViewModel = getSharedViewModel();
            String code = country.getCode();
            Bundle arguments = getArguments();
            // The filter pairs the country code with the optional "type" argument, which is null
            // when there are no arguments. For example, code FR with no arguments gives a filter
            // of FR and null.
            PlanFilter filter = new PlanFilter(code, arguments == null ? null : arguments.getString("type"));
            sharedViewModel.planFilter.setValue(filter);
        }
        // Closes this sheet first, then posts navigation to the plan destination with
        // skipDestination given both as a flag and in the bundle.
        NavHostFragment.findNavController(this).navigateUp();
        NavigationHelper sharedViewModel = getSharedViewModel();
        Boolean skip = Boolean.TRUE;
        Bundle bundle = new Bundle();
        bundle.putBoolean("skipDestination", true);
        sharedViewModel.postNavigation(R.id.plan, skip, bundle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base class creates a BottomSheetDialog, which is why this cast holds.
        Object onCreateDialog = super.onCreateDialog(savedInstanceState);
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) onCreateDialog;
        this.dialog = bottomSheetDialog;
        // Together with setCancelable(false) below, the sheet stays open until code closes it.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        BottomSheetDialog bottomSheetDialog2 = this.dialog;
        if (bottomSheetDialog2 != null) {
            bottomSheetDialog2.setCancelable(false);
            BottomSheetDialog bottomSheetDialog3 = this.dialog;
            if (bottomSheetDialog3 != null) {
                bottomSheetDialog3.setOnShowListener(new BottomSheetShowListener(this));
                // This runs before onViewCreated starts the load, because a dialog fragment
                // creates its dialog before its view. The screen model therefore already has the
                // shared model when results arrive.
                getViewModel().setSharedViewModel(getSharedViewModel());
                BottomSheetDialog bottomSheetDialog4 = this.dialog;
                if (bottomSheetDialog4 != null) {
                    return bottomSheetDialog4;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }

    /**
     * Lazy initializer for the adapter. It passes the enclosing fragment to the adapter's
     * constructor.
     */
    private class AdapterFactory extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return new DestinationAdapter(DestinationFragment.this);
        }

        private AdapterFactory() {
            super(0);
        }

    }
}
