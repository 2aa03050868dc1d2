package app.kyc;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.l0_2;

import app.ui.fragment.BaseFragment;
import com.dramevik.smartsdk.sample.usermanagement.UserManagementProvider;
import com.dramevik.smartsdk.sample.usermanagement.UserService;
import com.dramevik.smartsdk.sample.usermanagement.store.AndroidInternalFileStore;
import com.dramevik.smartsdk.sample.usermanagement.store.UserImageStore;
import com.jalravik.mph_bio_sdk.android.sdk.BioSdk;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.BioMatcherSettings;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBioMatcherHandler;
import matcher.BioMatcher;
import viewmodel.BaseViewModel;

public abstract class BaseKycFragment<V extends l0_2, D extends ViewDataBinding> extends BaseFragment<V, D> {

    public BaseKycFragment(vb.c_2<V> clazz) {
        super(clazz);
    }

    @Override
    public void J(Bundle savedInstanceState) {
        super.J(savedInstanceState);
        BaseViewModel matcherOwner = (BaseViewModel) getViewModel();
        androidx.fragment.app.p_2 activity = n();
        BioMatcher bioMatcher = null;
        e6.f_2 matcherContext;
        if (activity == null) {
            matcherContext = null;
        } else {
            matcherContext = new e6.f_2(activity, 1);
        }
        if (matcherContext != null) {
            BioMatcherSettings settings = new BioMatcherSettings();
            IBioMatcherHandler handler = BioSdk.createBioMatcherHandler(matcherContext.a, settings);
            bioMatcher = new BioMatcher(handler);
        }
        matcherOwner.bioMatcher = bioMatcher;
        BaseViewModel imageStoreOwner = (BaseViewModel) getViewModel();
        Context context = d0();
        AndroidInternalFileStore store = new AndroidInternalFileStore(context);
        imageStoreOwner.userImageStore = new UserImageStore(store);
        BaseViewModel userServiceOwner = (BaseViewModel) getViewModel();
        Context serviceContext = d0();
        UserService service = new UserManagementProvider(serviceContext).provideUserService();
        userServiceOwner.userService = service;
    }
}
