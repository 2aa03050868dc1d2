/*
 * Shows the eSIM part of the "more about" content. It binds the eSIM model from the arguments. It
 * builds a list of plan steps, using strings from the hosting activity. It then embeds a help
 * fragment whose JSON asset depends on the language saved in app preferences, with English as the
 * fallback.
 */
package app.moreabout2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.screen.ScreenLifecycle;
import app.ui.fragment.BaseFragment;
import app.ui.binding.AbstractPlanListBinding;
import app.ui2.PlanStepsBuilder;
import app.ui2.StringResolver;

import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;

import java.util.ArrayList;

import help.HelpFragment;
import moreabout.MoreAboutModel;
import moreabout.PlanSteps;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Reflection;

public final class EsimInfoFragment extends BaseFragment<MoreAboutViewModel, AbstractPlanListBinding> implements ScreenLifecycle {
    public EsimInfoFragment() {
        super(Reflection.getOrCreateKotlinClass(MoreAboutViewModel.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_esim_info;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // The model is read under the "esim" key. When there are no arguments, planState is set to
        // null.
        getDataBinding().setPlanState(arguments == null ? null : (MoreAboutModel.Esim) arguments.getParcelable("esim"));
        // Kept as a raw list so that the built PlanSteps can be added to it and handed to the
        // binding.
        ArrayList planItems = new ArrayList<>();
        FragmentActivity activity = getActivity();
        // When the fragment has no activity, the binding still gets a list, but an empty one.
        if (activity != null) {
            StringResolver resolver = new StringResolver(activity);
            ArrayList<PlanSteps> steps = new ArrayList<>();
            // The builder fills the list passed to it, so steps must be created before the call
            // and read after it.
            PlanStepsBuilder.INSTANCE.buildPlanSteps(steps, resolver, "more_about");
            planItems.addAll(steps);
        }
        getDataBinding().setPlanItems(planItems);

        // replace swaps out any fragment already in flHelpSection, so creating the view again
        // never stacks up copies of the help section.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment helpFragment = new HelpFragment();
        Bundle bundle = new Bundle();
        Context context = EsimApplication.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        String language = preferences.getString("language", null);
        // With language "fr" the name is "esim_top_up_more_info_fr.json". With no saved language
        // it is "esim_top_up_more_info_en.json".
        bundle.putString("assets", "esim_top_up_more_info_" + (language == null ? "en" : language) + ".json");
        helpFragment.setArguments(bundle);
        transaction.replace(R.id.flHelpSection, helpFragment);
        transaction.commit();
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onExit() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
