/*
 * Gives every KYC fragment's view model its shared collaborators when the fragment is created.
 * These are a biometric matcher built from the hosting activity, a user image store over the app's
 * internal files, and a user management service. onCreate writes each into a field of the view
 * model, where later code such as the document capture result handler reads it.
 */
package app.kyc;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import app.ui.fragment.BaseFragment;
import com.dramevik.smartsdk.sample.usermanagement.UserManagementProvider;
import com.dramevik.smartsdk.sample.usermanagement.UserService;
import com.dramevik.smartsdk.sample.usermanagement.store.AndroidInternalFileStore;
import com.dramevik.smartsdk.sample.usermanagement.store.UserImageStore;
import com.jalravik.mph_bio_sdk.android.sdk.BioSdk;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.BioMatcherSettings;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBioMatcherHandler;
import matcher.BioMatcher;
import app.base.BaseViewModel;
import kotlin.reflect.KClass;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseKycFragment<V extends ViewModel, D extends ViewDataBinding> extends BaseFragment<V, D> {

    public BaseKycFragment(KClass<V> clazz) {
        super(clazz);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is cast to BaseViewModel three times, so V must extend it or onCreate
        // throws ClassCastException.
        BaseViewModel matcherOwner = (BaseViewModel) getViewModel();
        FragmentActivity activity = getActivity();
        BioMatcher bioMatcher = null;
        Context matcherContext;
        // With no hosting activity the matcher stays null and the view model's dataStore is set to
        // null; readers such as the capture result handler check for that.
        if (activity == null) {
            matcherContext = null;
        } else {
            matcherContext = activity;
        }
        if (matcherContext != null) {
            BioMatcherSettings settings = new BioMatcherSettings();
            IBioMatcherHandler handler = BioSdk.createBioMatcherHandler(matcherContext, settings);
            bioMatcher = new BioMatcher(handler);
        }
        matcherOwner.dataStore = bioMatcher;
        BaseViewModel imageStoreOwner = (BaseViewModel) getViewModel();
        // requireContext throws IllegalStateException when the fragment is not attached, unlike
        // the null-tolerant activity lookup above.
        Context context = requireContext();
        AndroidInternalFileStore store = new AndroidInternalFileStore(context);
        imageStoreOwner.imageStore = new UserImageStore(store);
        BaseViewModel userServiceOwner = (BaseViewModel) getViewModel();
        Context serviceContext = requireContext();
        UserService service = new UserManagementProvider(serviceContext).provideUserService();
        userServiceOwner.userManagementService = service;
    }
}
