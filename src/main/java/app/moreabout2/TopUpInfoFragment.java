/*
 * Shows the top-up part of the "more about" content. It reads the top-up model from the arguments,
 * keeps it in a field and binds it. It then embeds a help fragment whose JSON asset is chosen from
 * the language saved in app preferences, with English as the fallback.
 */
package app.moreabout2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;

import app.screen.ScreenLifecycle;
import app.ui.fragment.BaseFragment;
import app.ui.binding.DetailScrollBinding;
import help.HelpFragment;
import moreabout.MoreAboutModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Reflection;

public final class TopUpInfoFragment extends BaseFragment<MoreAboutViewModel, DetailScrollBinding> implements ScreenLifecycle {
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        // The value is stored in the field before binding, so the field and the binding refer to
        // the same model.
        topUp = arguments == null ? null : (MoreAboutModel.TopUp) arguments.getParcelable("topup");
        getDataBinding().setViewModel(topUp);
        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        StringBuilder fileNameBuilder = new StringBuilder().append("esim_top_up_more_info_");
        Context context = EsimApplication.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        String language = preferences.getString("language", null);
        String extension = ".json";
        // With language "de" this gives "esim_top_up_more_info_de.json". With nothing saved it
        // gives "esim_top_up_more_info_en.json".
        String fileName = fileNameBuilder.append(language == null ? "en" : language).append(extension).toString();
        Fragment helpFragment = new HelpFragment();
        // HelpFragment reads the asset name from its arguments under this key.
        String assetsKey = "assets";
        Bundle bundle = new Bundle();
        bundle.putString(assetsKey, fileName);
        helpFragment.setArguments(bundle);
        // replace clears any fragment already in flHelpSection, so creating the view again leaves
        // a single help section.
        transaction.replace(R.id.flHelpSection, helpFragment);
        transaction.commit();
    }

    public TopUpInfoFragment() {
        super(Reflection.getOrCreateKotlinClass(MoreAboutViewModel.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topup_info;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public boolean onBackPressed() {
        return false;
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
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Nullable
    public MoreAboutModel.TopUp topUp;
}
