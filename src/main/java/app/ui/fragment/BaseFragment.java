/*
 * Base class for data-bound fragments. Koin lazily resolves a view model of the given class,
 * scoped to the fragment, and a NavigationHelper shared across the activity. onCreate links the
 * two and registers observers for error and URL events. onDestroyView removes those observers and
 * sets viewDestroyed, so the next onViewCreated registers them again. The host activity must
 * implement BackClickRegistry; the fragment registers itself for back presses in onResume and
 * unregisters in onPause and onDetach. Subclasses supply the layout, the binding variable id and
 * the ScreenLifecycle controller.
 */
package app.ui.fragment;

import android.content.pm.ActivityInfo;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import app.screen.ScreenLifecycle;

import com.dramevik.smartsdk.sample.commons.face.permission.FacePermissionInfo;
import com.dramevik.smartsdk.sample.commons.permission.AppPermissionProvider;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.reflect.KClass;

import kotlin.Lazy;

import backclick.BackClickRegistry;
import backclick.BackClickListener;

import observe.SingleLiveEvent;

import kotlin.jvm.internal.Reflection;

import app.base.BaseViewModel;
import app.base.NavigationHelper;
import app.base.ToolbarState;

public abstract class BaseFragment<V extends ViewModel, D extends ViewDataBinding> extends Fragment implements BackClickListener {
    public static final int DEFAULT_VALUE;
    public NavigationHelper sharedViewModel;
    public D dataBinding;
    /**
     * True from onDestroyView until setupObservers runs again. A fragment returning from the back
     * stack recreates its view without a new onCreate, so this flag is the only trigger for
     * re-registering observers.
     */
    public boolean viewDestroyed;
    public AppPermissionProvider permissionProvider;
    public BackClickRegistry fragmentListener;
    /**
     * Both lazies resolve on the first getValue; onCreate is the first place that reads them.
     */
    public final Lazy viewModelLazy;
    public final Lazy sharedViewModelLazy;
    /**
     * Defaults to true; when false, onResume skips registering for back presses, while onPause and
     * onDetach still unregister.
     */
    public boolean autoRegister;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseFragment(KClass<V> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "clazz");
        this.viewModelLazy = ViewModelStoreOwnerExtKt.viewModel(this, kClass, null, null);
        this.sharedViewModelLazy = FragmentExtKt.sharedViewModel(this, Reflection.getOrCreateKotlinClass(NavigationHelper.class), null, null);
        this.autoRegister = true;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Runs after onViewCreated, so subclass views found there, such as the filter button,
        // already exist when observeState wires them.
        observeState(getToolbarState());
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement BackClickRegistry.
        this.fragmentListener = (BackClickRegistry) context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppPermissionProvider invoke = AppPermissionProvider.Companion.invoke(this, new FacePermissionInfo());
        Intrinsics.checkNotNullParameter(invoke, "<set-?>");
        this.permissionProvider = invoke;
        ((BaseViewModel) getViewModel()).setSharedViewModel((NavigationHelper) this.sharedViewModelLazy.getValue());
        // The field is assigned before setupObservers, so code reached from getToolbarController
        // or the observers can call getSharedViewModel without the uninitialized-property
        // exception.
        NavigationHelper navigationHelper = (NavigationHelper) this.sharedViewModelLazy.getValue();
        Intrinsics.checkNotNullParameter(navigationHelper, "<set-?>");
        this.sharedViewModel = navigationHelper;
        setupObservers();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = null;
        // A zero resource id means there is no custom transition, so no Animation is returned.
        if (nextAnim == 0) {
            return null;
        }
        try {
            Animation loaded = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            if (loaded != null) {
                if (getView() != null) {
                    // LAYER_TYPE_HARDWARE is kept for the length of the animation, and the
                    // listener below resets it to LAYER_TYPE_NONE when the animation ends.
                    getView().setLayerType(2, null);
                }
                loaded.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        View view = BaseFragment.this.getView();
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
            // A failure anywhere in this block comes here before the assignment above, so
            // animation is still null and the transition runs without a custom animation.
            return animation;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the FragmentManager adds the returned root to the
        // container itself.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, layoutRes, container, false)");
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.dataBinding = (D) binding;
        getDataBinding().setLifecycleOwner(this);
        return getDataBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with setupObservers: onEnter here undoes what onExit registered there.
        this.viewDestroyed = true;
        ScreenLifecycle screenLifecycle = getToolbarController();
        if (screenLifecycle != null) {
            screenLifecycle.onEnter();
        }
        // These observers are tied to the fragment's lifecycle, not the view's, so they survive
        // view destruction. Removing them prevents a second copy from being added when the view is
        // recreated.
        getToolbarState().showFilter.removeObservers(this);
        getToolbarState().showBack.removeObservers(this);
        getToolbarState().backClick.removeObservers(this);
        ((BaseViewModel) getViewModel()).backEvent.removeObservers(this);
        ((BaseViewModel) getViewModel()).errorEvent.removeObservers(this);
        ((BaseViewModel) getViewModel()).urlEvent.removeObservers(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BackClickRegistry listener = this.fragmentListener;
        if (listener != null) {
            // Clearing the reference on detach keeps the fragment from holding the activity after
            // it leaves.
            listener.removeBackClickListener(this);
        }
        this.fragmentListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        BackClickRegistry listener = this.fragmentListener;
        if (listener != null) {
            // Unregistering on pause means only resumed fragments receive back presses.
            listener.removeBackClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.autoRegister) {
            BackClickRegistry listener = this.fragmentListener;
            if (listener != null) {
                listener.addBackClickListener(this);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Skipped on first creation because onCreate already called setupObservers; running it
        // again would register every observer twice.
        if (this.viewDestroyed) {
            setupObservers();
        }
        // Binds the view model to the layout variable; executePendingBindings applies it at once
        // instead of on the next frame.
        getDataBinding().setVariable(getVariableId(), getViewModel());
        getDataBinding().executePendingBindings();
    }

    @Override
    public boolean onBackPressed() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // With an empty back stack the activity finishes; otherwise one entry is popped, for
            // example 2 entries leave 1. The event is always reported as handled.
            int backStack = activity.getSupportFragmentManager().getBackStackEntryCount();
            if (backStack == 0) {
                activity.finish();
            } else {
                activity.getSupportFragmentManager().popBackStack();
            }
        }
        return true;
    }

    /**
     * Throws if read before onCreateView has assigned the binding.
     */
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
        // The toolbar state lives in the view model, so it outlives view recreation.
        return ((BaseViewModel) getViewModel()).toolbarState;
    }

    public final V getViewModel() {
        return (V) this.viewModelLazy.getValue();
    }

    // The screens register their observers in onExit() and remove them in onEnter().
    public final void setupObservers() {
        // Error events go to kind 0, which shows a dialog, and URL events go to kind 1, which
        // opens the browser.
        this.viewDestroyed = false;
        ScreenLifecycle screenLifecycle = getToolbarController();
        if (screenLifecycle != null) {
            screenLifecycle.onExit();
        }
        ScreenLifecycle screenLifecycle1 = getToolbarController();
        if (screenLifecycle1 != null) {
            screenLifecycle1.onRefresh();
        }
        ((BaseViewModel) getViewModel()).errorEvent.observe(this, new BaseFragmentObserver(this, 0));
        ((BaseViewModel) getViewModel()).urlEvent.observe(this, new BaseFragmentObserver(this, 1));
    }

    /**
     * Returns false when the fragment is not attached to an activity.
     */
    public final boolean isLandscape() {
        Activity activity = getActivity();
        if (activity != null) {
            Resources resources = activity.getResources();
            if (resources != null) {
                Configuration configuration = resources.getConfiguration();
                if (configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void lockPortrait() {
        Activity activity = getActivity();
        if (activity != null) {
            // The request applies to the whole host activity, not only this fragment.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void observeState(ToolbarState toolbarState) {
        if (toolbarState != null) {
            SingleLiveEvent backClick = toolbarState.backClick;
            if (backClick != null) {
                // Kind 2 makes a toolbar back click behave exactly like a system back press.
                backClick.observe(this, new BaseFragmentObserver(this, 2));
            }
        }
    }

    public void onInitialize() {
    }

    public abstract int getVariableId();

    public abstract int getLayoutId();

    public abstract ScreenLifecycle getToolbarController();
}
