package com.orange.esimfortravelers.presentation.view.fragment.esim;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.r_2;

import app.account.FragmentEventObserver;

import app.ui.fragment.BaseFilterFragment;

import app.ui.binding.PlanDetailsBinding;

import com.orange.esimfortravelers.R;
import com.shuhart.stepview.StepView;

import app.esim.observer.LanguageViewModel;

import extensions.ListUtils;

import java.util.Objects;

import ob.y_2;

import app.screen.ScreenLifecycle;

public final class EsimActivationFragment
        extends BaseFilterFragment<LanguageViewModel, PlanDetailsBinding>
        implements ScreenLifecycle {

    public static final int EMPTY = 0;

    /**
     * Instantiates a new EsimActivationFragment.
     */
    public EsimActivationFragment() {
        super(y_2.a(LanguageViewModel.class));
    }

    // region [BaseFilterFragment Interface]
    @Override
    public int getFilterLayoutId() {
        return R.string.title_activation;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_esim_activation;
    }

    @Override
    public int getBindingVariableId() {
        return 22;
    }

    @Override
    public void Y(View view, Bundle savedInstanceState) {
        super.Y(view, savedInstanceState);

        getDataBinding().stepViewLayout.stepView.e(4, true);
        StepView stepView = getDataBinding().stepViewLayout.stepView;
        ListUtils.setupStepView(stepView, getSharedViewModel().stepViewInitialized);
    }
    // endregion

    // region [ByScreenLifecycle Interface]
    @Override
    public ScreenLifecycle getNavigator() {
        return this;
    }

    @Override
    public void onEnter() {
        getViewModel().networkNameTrackingNotifier.j(this);
    }

    @Override
    public void onExit() {
        getViewModel().networkNameTrackingNotifier.e(this, new FragmentEventObserver(this));
    }

    @Override
    public void onRefresh() {
        // no-op
    }

    @Override
    public boolean onBackPressed() {
        if (Objects.equals(getSharedViewModel().navigationSource, "account")) {
            r_2.j(this).n();
        } else {
            getSharedViewModel().closeFlow(false);
        }
        return true;
    }
    // endregion

}
