package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import app.screen.ScreenLifecycle;

import com.dramevik.smartsdk.sample.commons.face.permission.FacePermissionInfo;
import com.dramevik.smartsdk.sample.commons.permission.AppPermissionProvider;

import compat.CompatActivity;

import inject.FragmentViewModels;
import inject.SharedViewModels;

import intrinsics.Intrinsics;

import java.util.ArrayList;

import kotlintypes.KClass;

import lazy.Lazy;

import listener.FragmentListener;
import listener.ListenerOwner;

import observe.SingleLiveEvent;

import reflection.ClassNameFormatter;

import viewmodel.BaseViewModel;
import viewmodel.NavigationHelper;
import viewmodel.ToolbarState;

public abstract class BaseFragment<V extends ViewModel, D extends ViewDataBinding> extends Fragment implements ListenerOwner {
    public static final int DEFAULT_VALUE;
    public NavigationHelper sharedViewModel;
    public D dataBinding;
    public boolean viewDestroyed;
    public AppPermissionProvider permissionProvider;
    public FragmentListener fragmentListener;
    public final Lazy viewModelLazy;
    public final Lazy sharedViewModelLazy;
    public boolean autoRegister;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseFragment(KClass<V> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "clazz");
        this.viewModelLazy = FragmentViewModels.viewModel(this, kClass, null, null, 6);
        this.sharedViewModelLazy = SharedViewModels.sharedViewModel(this, ClassNameFormatter.toKClass(NavigationHelper.class), null, null, 6);
        this.autoRegister = true;
    }

    @Override
    public void G(Bundle bundle) {
        this.R = true;
        setupToolbar(getToolbarState());
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.fragmentListener = (FragmentListener) context;
    }

    @Override
    public void J(Bundle bundle) {
        super.J(bundle);
        AppPermissionProvider invoke = AppPermissionProvider.Companion.invoke(this, new FacePermissionInfo());
        Intrinsics.checkNotNullParameter(invoke, "<set-?>");
        this.permissionProvider = invoke;
        ((BaseViewModel) getViewModel()).setSharedViewModel((NavigationHelper) this.sharedViewModelLazy.getValue());
        NavigationHelper navigationHelper = (NavigationHelper) this.sharedViewModelLazy.getValue();
        Intrinsics.checkNotNullParameter(navigationHelper, "<set-?>");
        this.sharedViewModel = navigationHelper;
        setupObservers();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = null;
        if (nextAnim == 0) {
            return null;
        }
        try {
            Animation loaded = AnimationUtils.loadAnimation(n(), nextAnim);
            if (loaded != null) {
                if (this.T != null) {
                    T.setLayerType(2, null);
                }
                loaded.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        View view = BaseFragment.this.T;
                        if (view != null) {
                            view.setLayerType(0, null);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
            }
            animation = loaded;
            return animation;
        } catch (Exception ignored) {
            return animation;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, layoutRes, container, false)");
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.dataBinding = (D) binding;
        getDataBinding().setLifecycleOwner(this);
        return getDataBinding().mRoot;
    }

    @Override
    public void N() {
        this.R = true;
        this.viewDestroyed = true;
        ScreenLifecycle screenLifecycle = getScreenLifecycle();
        if (screenLifecycle != null) {
            screenLifecycle.detach();
        }
        getToolbarState().showFilter.removeObservers(this);
        getToolbarState().showBack.removeObservers(this);
        getToolbarState().backClick.removeObservers(this);
        ((BaseViewModel) getViewModel()).backEvent.removeObservers(this);
        ((BaseViewModel) getViewModel()).errorEvent.removeObservers(this);
    }

    @Override
    public void O() {
        this.R = true;
        FragmentListener listener = this.fragmentListener;
        if (listener != null) {
            listener.unregister(this);
        }
        this.fragmentListener = null;
    }

    @Override
    public void R() {
        this.R = true;
        FragmentListener listener = this.fragmentListener;
        if (listener != null) {
            listener.unregister(this);
        }
    }

    @Override
    public void U() {
        this.R = true;
        if (this.autoRegister) {
            FragmentListener listener = this.fragmentListener;
            if (listener != null) {
                listener.register(this);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (this.viewDestroyed) {
            setupObservers();
        }
        getDataBinding().setVariable(getVariableId(), getViewModel());
        getDataBinding().g();
    }

    @Override
    public boolean onBackPressed() {
        FragmentActivity activity = n();
        if (activity != null) {
            ArrayList<BackStackRecord> backStack = activity.getSupportFragmentManager().d;
            if ((backStack != null ? backStack.size() : 0) == 0) {
                activity.finish();
            } else {
                ((CompatActivity) activity).getSupportFragmentManager().S();
            }
        }
        return true;
    }

    public final D getDataBinding() {
        D binding = this.dataBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
            throw null;
        }
        return binding;
    }

    public AppPermissionProvider getPermissionProvider() {
        AppPermissionProvider appPermissionProvider = this.permissionProvider;
        if (appPermissionProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionProvider");
            throw null;
        }
        return appPermissionProvider;
    }

    public NavigationHelper getSharedViewModel() {
        NavigationHelper navigationHelper = this.sharedViewModel;
        if (navigationHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
            throw null;
        }
        return navigationHelper;
    }

    public final ToolbarState getToolbarState() {
        return ((BaseViewModel) getViewModel()).toolbarState;
    }

    public final V getViewModel() {
        return (V) this.viewModelLazy.getValue();
    }

    public final void setupObservers() {
        this.viewDestroyed = false;
        ScreenLifecycle screenLifecycle = getScreenLifecycle();
        if (screenLifecycle != null) {
            screenLifecycle.attach();
        }
        ScreenLifecycle screenLifecycle1 = getScreenLifecycle();
        if (screenLifecycle1 != null) {
            screenLifecycle1.update();
        }
        ((BaseViewModel) getViewModel()).errorEvent.observe(this, new BaseFragmentObserver(this, 0));
        ((BaseViewModel) getViewModel()).urlEvent.observe(this, new BaseFragmentObserver(this, 1));
    }

    public final boolean isLandscape() {
        Activity activity = n();
        if (activity != null) {
            Resources resources = activity.getResources();
            if (resources != null) {
                Configuration configuration = resources.getConfiguration();
                if (configuration != null && configuration.orientation == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void lockPortrait() {
        Activity activity = n();
        if (activity != null) {
            activity.setRequestedOrientation(1);
        }
    }

    public void setupToolbar(ToolbarState toolbarState) {
        if (toolbarState != null) {
            SingleLiveEvent backClick = toolbarState.backClick;
            if (backClick != null) {
                backClick.observe(this, new BaseFragmentObserver(this, 2));
            }
        }
    }

    public void refresh() {
    }

    public abstract int getVariableId();

    public abstract int getLayoutId();

    public abstract ScreenLifecycle getScreenLifecycle();
}
