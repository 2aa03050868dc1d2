/*
 * Runs the document-capture tutorial: once the permission provider reports access, it plays a
 * Lottie animation and then fades in the action button. Each resume either starts the animation
 * or, while permissions are missing and the settings dialog has not been shown, requests them. A
 * permission result either starts the animation, shows a toast when a camera rationale is
 * expected, or shows a non-cancelable settings dialog once. onExit observes the view model's init
 * result, which builds the license service when needed and launches the licence coroutine, and
 * also observes the fail and start events. The launched job is kept in the view model and
 * cancelled in onStop.
 */
package com.orange.esimfortravelers.presentation.view.fragment.kyc;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.Job;

import app.kyc.FetchLicenceCoroutine;
import app.kyc.KycStartViewModel;
import app.kyc.NextButtonRevealListener;
import app.kyc.TourButtonListener;
import app.kyc.TourObserver;

import app.esim.ui.DialogClickRouter;

import app.ui.binding.LottieProgressBinding;

import app.ui.fragment.BaseFilterFragment;

import app.screen.ScreenLifecycle;

import com.airbnb.lottie.LottieAnimationView;
import com.dramevik.smartsdk.sample.commons.LicenseServiceProvider;
import com.orange.domain.entity.idv.IdVEntity;
import com.orange.esimfortravelers.EsimApplication;

import androidx.core.app.ActivityCompat;

import config.ApiConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

import com.dramevik.smartsdk.sample.commons.tutorial.animation.AnimationExtensionsKt;

import android.os.Build;

import app.base.BaseViewModel;

import app.ui2.EventObserver;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentCaptureTourFragment extends BaseFilterFragment<KycStartViewModel, LottieProgressBinding> implements ScreenLifecycle {
    /**
     * Guards the settings dialog. It is set when the dialog is first attempted, which stops later
     * resumes from requesting permissions and later results from showing the dialog. Only
     * onBackPressed resets it.
     */
    public boolean permissionDialogShown;

    @Override
    public boolean onBackPressed() {
        // Resetting the flag here lets this instance request permissions and show the dialog again
        // later.
        this.permissionDialogShown = false;
        NavHostFragment.findNavController(this).popBackStack();
        return true;
    }

    @Override
    public void onRefresh() {
        // Nothing to refresh on this screen.
    }

    @Override
    public void onEnter() {
        // Removes all of this fragment's observers on the three events that onExit registers.
        getViewModel().failEvent.removeObservers(this);
        getViewModel().initResult.removeObservers(this);
        getViewModel().startEvent.removeObservers(this);
    }

    @Override
    public void onExit() {
        // On each init result the license service is built only if the view model has none yet, so
        // repeated results reuse one instance. Loading is then turned on and the licence coroutine
        // is launched.
        getViewModel().initResult.observe(this, new EventObserver<IdVEntity.KycInitResponse>(
                new Function1<IdVEntity.KycInitResponse, Unit>() {
                    @Override
                    public Unit invoke(IdVEntity.KycInitResponse kycInitResponse) {
                        Intrinsics.checkNotNullParameter(kycInitResponse, "it");
                        DocumentCaptureTourFragment fragment = DocumentCaptureTourFragment.this;
                        if (fragment.getViewModel().licenseService == null) {
                            KycStartViewModel startViewModel = fragment.getViewModel();
                            LicenseServiceProvider provider = new LicenseServiceProvider(EsimApplication.getAppContext());
                            // Built with the application context and stored on the view model
                            // rather than in this fragment.
                            startViewModel.licenseService = provider.makeLicenceManager(
                                    ApiConfig.dramevikUrl, ApiConfig.dramevikLicenceProfileId, ApiConfig.dramevikLicenceKey);
                        }
                        KycStartViewModel viewModel = fragment.getViewModel();
                        BaseViewModel.setLoading(viewModel, true, false, 2, null);
                        // The Job is stored in sessionHandle so that onStop can cancel it. A later
                        // result overwrites the handle without cancelling the earlier job.
                        viewModel.sessionHandle = BuildersKt.launch(viewModel.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new FetchLicenceCoroutine(viewModel, null));
                        return Unit.INSTANCE;
                    }
                }));
        // TourObserver is built with index 0 for failEvent and 1 for startEvent.
        getViewModel().failEvent.observe(this, new TourObserver(this, 0));
        getViewModel().startEvent.observe(this, new TourObserver(this, 1));
    }

    public DocumentCaptureTourFragment() {
        super(Reflection.getOrCreateKotlinClass(KycStartViewModel.class));
    }

    @Override
    public int getTitleRes() {
        return com.orange.esimfortravelers.R.string.title_tutorial;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public int getLayoutId() {
        return com.orange.esimfortravelers.R.layout.document_capture_tour_fragment;
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLandscape()) {
            lockPortrait();
        }
        // Granted permissions take precedence over the dialog flag, so the animation starts on
        // every resume once access is given.
        if (getPermissionProvider().permissionsGranted()) {
            startAnimation();
        } else if (!this.permissionDialogShown) {
            // Skipped after the settings dialog was attempted; otherwise each resume after a
            // denial would request again.
            getPermissionProvider().requestPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // Only request code 11 with at least one grant result is handled. An empty array, which
        // Android delivers when a request is interrupted, is ignored.
        if (requestCode == 11 && (!(grantResults.length == 0))) {
            // Re-checks through the provider instead of reading grantResults.
            if (getPermissionProvider().permissionsGranted()) {
                startAnimation();
                return;
            }
            // requireActivity throws if the fragment is detached; the activity is needed for the
            // rationale check.
            FragmentActivity requireActivity = requireActivity();
            // The notification permission has no rationale before Android 13.
            if (Build.VERSION.SDK_INT < 33
                    && TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.CAMERA")
                    ? false
                    : ActivityCompat.shouldShowRequestPermissionRationale(requireActivity, "android.permission.CAMERA")) {
                // TextUtils.equals compares two different constant strings and is false, so the
                // branch depends only on whether Android expects a camera rationale. When it does,
                // a toast says the permission is mandatory.
                Toast.makeText(getActivity(), getString(com.orange.esimfortravelers.R.string.error_permission_mandatory), 0).show();
            } else if (!this.permissionDialogShown) {
                // Set before the dialog is built, so even if creation fails the dialog is not
                // attempted again by this instance.
                this.permissionDialogShown = true;
                Context context = requireContext();
                String string = getString(com.orange.esimfortravelers.R.string.title_info);
                String string2 = getString(com.orange.esimfortravelers.R.string.error_permission_required);
                String settingsText = getString(com.orange.esimfortravelers.R.string.action_settings);
                // The settings listener uses index 0 and the cancel listener uses index 1. The
                // cancel listener is wrapped in DialogClickRouter, while the positive one is set
                // directly.
                TourButtonListener settingsListener = new TourButtonListener(this, 0);
                String cancelText = getString(com.orange.esimfortravelers.R.string.action_cancel);
                TourButtonListener cancelListener = new TourButtonListener(this, 1);
                Dialog dialog = null;
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context,
                            com.orange.esimfortravelers.R.style.AlertDialogCustom);
                    builder.setTitle(string).setMessage(string2).setPositiveButton(settingsText, settingsListener);
                    DialogClickRouter cancelRouter = new DialogClickRouter(cancelListener);
                    builder.setNegativeButton(cancelText, cancelRouter);
                    dialog = builder.create();
                    // Non-cancelable, so the dialog can be left only through one of its two
                    // buttons.
                    dialog.setCancelable(false);
                    dialog.show();
                } catch (Exception e) {
                    // A failure while building or showing the dialog is printed, and the fragment
                    // carries on.
                    e.printStackTrace();
                }
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the licence coroutine when the screen stops. The handle is null until an init
        // result has launched a job.
        Job sessionHandle = getViewModel().sessionHandle;
        if (sessionHandle != null) {
            sessionHandle.cancel(null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The bottom bar is hidden again here as well as by the earlier screens in the flow.
        getSharedViewModel().setBottomBarVisible(false);
        getDataBinding().stepperInclude.stepView.go(2, true);
    }

    public final void startAnimation() {
        // Lottie resolves the animation's image assets from the "assets" folder.
        getDataBinding().animationView.setImageAssetsFolder("assets");
        LottieProgressBinding binding = getDataBinding();
        AppCompatButton button = binding.actionButton;
        // The button starts fully transparent and invisible, so that AnimateButtonAction can fade
        // it in from alpha 0.
        button.setAlpha(0.0f);
        button.setVisibility(View.INVISIBLE);
        LottieAnimationView lottieAnimationView = binding.animationView;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "animationView");
        // The helper receives the tutorial raw resource and a reveal action bound to this binding.
        AnimationExtensionsKt.startAnimation(lottieAnimationView, com.orange.esimfortravelers.R.raw.tutorial_passport, new AnimateButtonAction(binding));
    }

    /**
     * A no-argument function object (arity 0) that fades the action button to full opacity over
     * 300 ms.
     */
    public static final class AnimateButtonAction extends Lambda implements Function0 {
        public final LottieProgressBinding binding;

        public AnimateButtonAction(LottieProgressBinding binding) {
            super(0);
            this.binding = binding;
        }

        @Override
        public Object invoke() {
            ViewPropertyAnimator animator = this.binding.actionButton.animate();
            LottieProgressBinding revealedBinding = this.binding;
            animator.alpha(1.0f);
            animator.setDuration(300L);
            // NextButtonRevealListener receives the binding and is called on each frame of the
            // fade.
            animator.setUpdateListener(new NextButtonRevealListener(revealedBinding));
            animator.start();
            return Unit.INSTANCE;
        }
    }
}
