/*
 * A single click listener type serving several screens. Each constructor overload fixes a kind and
 * the object it acts on, and onClick casts that object back according to the kind. Kind 0 toggles
 * the BaseFilterFragment filter and scrolls to the top when it opens. Kind 1 steps through the
 * liveliness tutorial or starts a session through idvUseCase. Kind 2 dismisses a dialog, kinds 3
 * and 5 navigate up, and kind 4 toggles PlanFragment's filter panel.
 */
package app.ui.fragment;

import android.app.Dialog;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.kyc.IdvViewModelBase;
import app.ui.binding.ChipListBinding;

import callback.KycResultHandler;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.kyc.LivelinessCheckTourFragment;
import com.orange.esimfortravelers.presentation.view.fragment.payment.PaymentFragment;
import com.orange.esimfortravelers.presentation.view.fragment.plans.DestinationFragment;
import com.orange.esimfortravelers.presentation.view.fragment.plans.PlanFragment;
import com.orange.esimfortravelers.presentation.view.fragment.topup.ActivePlanForTopUpFragment;

import idv.IdvApi;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import moreabout.LivelinessTutorialStep;
import moreabout.Settings2;

import app.base.BaseViewModel;
import app.util.ListUtils;
import androidx.navigation.fragment.NavHostFragment;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Set only by the constructors, which pair each target type with the kind whose cast expects
     * it; for example, the PlanFragment overload gives 4.
     */
    public final int kind;

    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                BaseFilterFragment filterFragment = (BaseFilterFragment) this.target;
                Intrinsics.checkNotNullParameter(filterFragment, "this$0");
                // areEqual against TRUE treats a null flag as closed, so the first click opens the
                // filter.
                if (Intrinsics.areEqual(filterFragment.getSharedViewModel().filterOpen.getValue(), Boolean.TRUE)) {
                    filterFragment.updateFilterIcon(false, R.drawable.ic_step);
                    return;
                }
                filterFragment.updateFilterIcon(true, R.drawable.ic_arrow_up_black);
                NestedScrollView findScrollView = filterFragment.scrollContainer;
                if (findScrollView != null) {
                    // Posting delays the scroll until after the current layout pass;
                    // ScrollRunnable kind 0 scrolls back to the top over 250 ms.
                    findScrollView.post(new ScrollRunnable(findScrollView, 0));
                    return;
                }
                return;
            }
            case 1: {
                LivelinessCheckTourFragment livelinessCheckTourFragment = (LivelinessCheckTourFragment) this.target;
                int defaultValue = LivelinessCheckTourFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(livelinessCheckTourFragment, "this$0");
                // From STEP_1 the tutorial moves to STEP_2 and reloads its content. Any later step
                // starts a session when kycReady is set, and otherwise posts null to
                // resultLiveData.
                if (((IdvViewModelBase) livelinessCheckTourFragment.getViewModel()).step == LivelinessTutorialStep.STEP_1) {
                    IdvViewModelBase viewModel = livelinessCheckTourFragment.getViewModel();
                    LivelinessTutorialStep nextStep = LivelinessTutorialStep.STEP_2;
                    Objects.requireNonNull(viewModel);
                    viewModel.step = nextStep;
                    livelinessCheckTourFragment.loadStepContent();
                } else if (livelinessCheckTourFragment.getSharedViewModel().kycReady) {
                    // Loading is switched on before the request, and KycResultHandler receives the
                    // result.
                    IdvViewModelBase viewModel = livelinessCheckTourFragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    BaseViewModel.setLoading(viewModel, true, false, 2, null);
                    IdvApi idvUseCase = viewModel.idvUseCase;
                    String sessionToken = Settings2.kycServerUrl;
                    // A null server URL or session id is replaced by an empty string, so
                    // startBioSession never receives null.
                    String token = sessionToken == null ? "" : sessionToken;
                    String sessionId = Settings2.sessionId;
                    // observeOn the main thread lets KycResultHandler touch LiveData; the
                    // subscription is handed to the view model through addDisposable.
                    viewModel.addDisposable(ListUtils.applySchedulers(idvUseCase.startBioSession(token, sessionId != null ? sessionId : "")).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new KycResultHandler(viewModel)));
                } else {
                    ((IdvViewModelBase) livelinessCheckTourFragment.getViewModel()).resultLiveData.setValue(null);
                }
                return;
            }
            case 2: {
                Dialog dialog = (Dialog) this.target;
                int defaultFlag = PaymentFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 3: {
                DestinationFragment destinationFragment = (DestinationFragment) this.target;
                int initialValue = DestinationFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(destinationFragment, "this$0");
                // Pops to the previous destination in the navigation graph.
                NavHostFragment.findNavController(destinationFragment).navigateUp();
                return;
            }
            case 4: {
                PlanFragment planFragment = (PlanFragment) this.target;
                int unset = PlanFragment.UNSET;
                Intrinsics.checkNotNullParameter(planFragment, "this$0");
                View view = ((ChipListBinding) planFragment.getDataBinding()).listContainer;
                Intrinsics.checkNotNullExpressionValue(view, "dataBinding.filterLayout");
                boolean visible;
                // Visibility 0 is View.VISIBLE, so a visible panel counts as open and this click
                // closes it.
                if (view.getVisibility() == 0) {
                    visible = true;
                } else {
                    visible = false;
                }
                if (visible) {
                    planFragment.setFilterVisible(false, R.drawable.ic_filter);
                    return;
                }
                planFragment.setFilterVisible(true, R.drawable.ic_arrow_up_black);
                NestedScrollView nestedScrollView = ((ChipListBinding) planFragment.getDataBinding()).scrollContainer;
                // Kind 2 of ScrollRunnable also scrolls to the top, after the panel has been
                // shown.
                nestedScrollView.post(new ScrollRunnable(nestedScrollView, 2));
                return;
            }
            default: {
                ActivePlanForTopUpFragment activePlanForTopUpFragment = (ActivePlanForTopUpFragment) this.target;
                int defaultInt = ActivePlanForTopUpFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activePlanForTopUpFragment, "this$0");
                NavHostFragment.findNavController(activePlanForTopUpFragment).navigateUp();
                return;
            }
        }
    }

    public ClickHandler(Dialog dialog) {
        this.kind = 2;
        this.target = dialog;
    }

    public ClickHandler(LivelinessCheckTourFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    public ClickHandler(DestinationFragment fragment) {
        this.kind = 3;
        this.target = fragment;
    }

    public ClickHandler(PlanFragment fragment) {
        this.kind = 4;
        this.target = fragment;
    }

    public ClickHandler(ActivePlanForTopUpFragment fragment) {
        // Kind 5 has no case of its own and is handled by the default branch.
        this.kind = 5;
        this.target = fragment;
    }

    public ClickHandler(BaseFilterFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }
}
