/*
 * Runs a passive face liveness capture on the front camera and reports the outcome through alert
 * dialogs. startFaceCapture builds a capture handler, stores it on the view model and starts the
 * preview in the view model's coroutine scope, while onPause and onDestroy stop or destroy that
 * handler. The view model's event streams are observed from onExit until onEnter removes them.
 * Five of them go to LivelinessObserver instances told apart by an index, and permissionEvent goes
 * to a handler that shows the final error. The retry and error dialogs release the capture before
 * they appear, and dismiss navigates back through a coroutine in the lifecycle scope.
 */
package com.orange.esimfortravelers.presentation.view.fragment.kyc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.SceneLayoutBinding;

import kotlinx.coroutines.BuildersKt;

import com.jalravik.mph_bio_sdk.android.sdk.msc.AbstractCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.FaceCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Camera;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FaceCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLiveness;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLivenessSecurityLevel;

import kotlin.coroutines.Continuation;

import app.esim.ui.DialogClickRouter;

import app.ui2.EventObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.kyc.BaseKycFragment;
import app.kyc.FaceCaptureListener;
import app.kyc.LivelinessCheckViewModel;
import app.kyc.LivelinessDialogListener;
import app.kyc.LivelinessObserver;
import app.kyc.StartPreviewCoroutine;

import kotlin.Unit;

import androidx.lifecycle.LifecycleOwnerKt;

import log.Log2;

import app.screen.ScreenLifecycle;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.base.ToolbarState;

import kotlin.ResultKt;

/**
 * Runs the passive face liveness check with the front camera.
 */
public final class LivelinessCheckFragment extends
        BaseKycFragment<LivelinessCheckViewModel, SceneLayoutBinding> implements
        ScreenLifecycle  {

    public static final int CLASS_INIT;

    static {
        CLASS_INIT = 0;
    }

    public LivelinessCheckFragment() {
        // Passes the view model type to BaseKycFragment as a KClass, obtained through Kotlin
        // reflection.
        super(Reflection.getOrCreateKotlinClass(LivelinessCheckViewModel.class));
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        // Returning the fragment itself means the ScreenLifecycle overrides below are the ones
        // handed out as this screen's toolbar controller.
        return this;
    }

    @Override
    public int getLayoutId() {
        return com.orange.esimfortravelers.R.layout.liveliness_check_fragment;
    }

    @Override
    public void onDestroy() {
        LivelinessCheckViewModel viewModel = getViewModel();
        // Cancels every coroutine in the view model's scope, including the preview launched by
        // startFaceCapture, before the handler is destroyed. The null cause makes it a plain
        // cancellation.
        JobKt.cancel(ViewModelKt.getViewModelScope(viewModel).getCoroutineContext(), null);
        AbstractCaptureHandler captureHandler = viewModel.faceCaptureHandler;
        // The handler stays null until startFaceCapture has run, so a fragment destroyed before
        // capture began skips destroy.
        if (captureHandler != null) {
            captureHandler.destroy();
        }

        getDataBinding().sceneView.release();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        getDataBinding().sceneView.release();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        LivelinessCheckViewModel viewModel = getViewModel();
        // stopPreview is wrapped so that an exception from the handler is only printed and cannot
        // stop releaseCapture and super.onPause from running.
        try {
            AbstractCaptureHandler captureHandler = viewModel.faceCaptureHandler;
            if (captureHandler != null) {
                captureHandler.stopPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not a handler exists.
        viewModel.releaseCapture();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the view lifecycle owner, so the launched continuation is cancelled when the view
        // is destroyed. The intrinsic check throws if the owner is null.
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumeCaptureContinuation(this, null));
    }

    @Override
    public void observeState(ToolbarState state) {
        super.observeState(state);
        // A null state is ignored. Otherwise the back arrow is shown, the progress indicator
        // hidden and the liveness title set.
        if (state != null) {
            state.showBack.setValue(Boolean.TRUE);
            state.showProgress.setValue(Boolean.FALSE);
            state.title.setValue(this.getString(com.orange.esimfortravelers.R.string.title_liveness_check));
        }
    }

    @Override
    public boolean onBackPressed() {
        // The press is always consumed, so default back handling never runs and leaving the screen
        // goes through dismiss instead.
        this.dismiss();
        return true;
    }

    @Override
    public void onRefresh() {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onExit() {
        // Each LivelinessObserver gets the fragment and an index from 0 to 4 that selects its
        // behaviour. The fragment is the LifecycleOwner, so LiveData drops these observers when
        // the fragment is destroyed. Calling onExit twice without onEnter in between would
        // register a second set.
        getViewModel().finishedEvent.observe(this, new LivelinessObserver(this, 0));
        getViewModel().messageEvent.observe(this, new LivelinessObserver(this, 1));
        getViewModel().loadingEvent.observe(this, new LivelinessObserver(this, 2));
        getViewModel().failureEvent.observe(this, new LivelinessObserver(this, 3));
        getViewModel().errorEvent.observe(this, new LivelinessObserver(this, 4));

        // Shows the final error dialog when the event carries true.
        final class FinalErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                // The value is unboxed as a Boolean, so a null value would throw a
                // NullPointerException. A false value does nothing.
                if ((Boolean) value) {
                    LivelinessCheckFragment fragment = LivelinessCheckFragment.this;
                    String message = fragment.getString(com.orange.esimfortravelers.R.string.err_selfie_capture_final);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.err_selfie_capture_final)");
                    // The capture is released before the dialog is built, in the same order
                    // showFinalError uses.
                    fragment.getViewModel().releaseCapture();
                    Context context = fragment.requireContext();
                    String title = fragment.getString(com.orange.esimfortravelers.R.string.title_error);
                    String okTitle = fragment.getString(com.orange.esimfortravelers.R.string.action_ok);
                    Intrinsics.checkNotNullExpressionValue(okTitle, "getString(R.string.action_ok)");
                    // Index 0 is the same listener that showFinalError attaches, so both
                    // final-error paths react the same way to OK.
                    LivelinessDialogListener listener = new LivelinessDialogListener(fragment, 0);
                    Intrinsics.checkNotNullParameter(okTitle, "positiveButtonTitle");
                    AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                            .setPositiveButton(okTitle, listener).create();
                    // Not cancelable, so back presses and outside taps cannot close the dialog and
                    // only its button's listener ends it.
                    dialog.setCancelable(false);
                    dialog.show();
                }
                return Unit.INSTANCE;
            }

            public FinalErrorHandler() {
                // Arity 1: the lambda takes the single event value.
                super(1);
            }
        }
        // EventObserver wraps the handler, and each value posted to permissionEvent reaches
        // FinalErrorHandler.invoke.
        getViewModel().permissionEvent.observe(this, new EventObserver<>(new FinalErrorHandler()));
    }

    @Override
    public void onEnter() {
        // Removes every observer this fragment registered in onExit, including the permissionEvent
        // one, because all of them used the fragment as owner.
        getViewModel().finishedEvent.removeObservers(this);
        getViewModel().messageEvent.removeObservers(this);
        getViewModel().loadingEvent.removeObservers(this);
        getViewModel().failureEvent.removeObservers(this);
        getViewModel().errorEvent.removeObservers(this);
        getViewModel().permissionEvent.removeObservers(this);
    }

    public final void startFaceCapture() {
        LivelinessCheckViewModel viewModel = getViewModel();
        FragmentActivity activity = this.requireActivity();
        // The previous capture is released before a new handler replaces
        // viewModel.faceCaptureHandler.
        viewModel.releaseCapture();
        // Options must be fully set before the handler is constructed from them.
        FaceCaptureOptions captureOptions = new FaceCaptureOptions(FaceLiveness.PASSIVE);
        captureOptions.setFaceLivenessSecurityLevel(FaceLivenessSecurityLevel.MEDIUM);
        captureOptions.setCamera(Camera.FRONT);
        captureOptions.setCaptureTimeout(30L);
        captureOptions.setMaxCapturesBeforeDelay(99);
        FaceCaptureHandler handler = new FaceCaptureHandler(activity, captureOptions);
        viewModel.faceCaptureHandler = handler;
        // Results go to FaceCaptureListener, which holds the view model rather than the fragment.
        handler.setFaceCaptureResultListener(new FaceCaptureListener(viewModel));
        // The preview starts in the view model's scope, which onDestroy cancels.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartPreviewCoroutine(viewModel, null));
        // postValue delivers on the main thread later, so observers see loading as true only after
        // this method returns.
        viewModel.loadingEvent.postValue(Boolean.TRUE);
    }

    public final void dismiss() {
        // Navigates back to the document intro screen.
        @DebugMetadata(c = "com.orange.esimfortravelers.presentation.view.fragment.kyc.LivelinessCheckFragment$dismiss$1", f = "LivelinessCheckFragment.kt", l = {}, m = "invokeSuspend")
        final class DismissCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

            @Override
            public Object invoke(Object scope, Object completion) {
                // Builds a fresh coroutine bound to the completion and runs its body at once,
                // returning Unit without suspending.
                DismissCoroutine coroutine = new DismissCoroutine((Continuation) completion);
                Unit result = Unit.INSTANCE;
                coroutine.invokeSuspend(result);
                return result;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure, before any navigation is
                // attempted.
                ResultKt.throwOnFailure(result);
                try {
                    // findNavController or navigate can throw, for example when the action is not
                    // valid from the current destination. Any exception is logged instead of
                    // propagating.
                    NavHostFragment.findNavController(LivelinessCheckFragment.this).navigate(com.orange.esimfortravelers.R.id.action_liveliness_scan_to_document_intro, null, null);
                } catch (Exception e) {
                    Log2.logThrowable(e);
                }
                return Unit.INSTANCE;
            }

            public DismissCoroutine(Continuation<? super DismissCoroutine> completion) {
                // Arity 2 matches Function2: scope and completion.
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new DismissCoroutine((Continuation) completion);
            }
        }
        // Launched in the fragment's lifecycle scope, so it is cancelled if the fragment is
        // destroyed before it runs.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissCoroutine(null));
    }

    public final void showRetryDialog() {
        // Attempts 0 to 3 get the retry dialog, and 4 or more go to the final error. For example,
        // attempts = 3 shows "try again" and attempts = 4 calls showFinalError.
        if(getViewModel().attempts < 4) {
            getViewModel().releaseCapture();
            Context context = requireContext();
            String title = getString(com.orange.esimfortravelers.R.string.title_error);
            String message = getString(com.orange.esimfortravelers.R.string.err_selfie_capture_retry);
            String retryTitle = getString(com.orange.esimfortravelers.R.string.action_try_again);
            // Index 1 handles "try again". Index 2 handles cancel and reaches the negative button
            // through DialogClickRouter.
            LivelinessDialogListener listener = new LivelinessDialogListener(this, 1);
            String cancelTitle = getString(com.orange.esimfortravelers.R.string.action_cancel);
            LivelinessDialogListener nextListener = new LivelinessDialogListener(this, 2);
            Intrinsics.checkNotNullExpressionValue(cancelTitle, "getString(R.string.action_cancel)");
            Intrinsics.checkNotNullExpressionValue(retryTitle, "getString(R.string.action_try_again)");
            String negativeButtonTitle = cancelTitle;
            Intrinsics.checkNotNullParameter(negativeButtonTitle, "negativeButtonTitle");
            String positiveButtonTitle = retryTitle;
            Intrinsics.checkNotNullParameter(positiveButtonTitle, "positiveButtonTitle");
            Dialog dialog = null;
            try {
                // Uses the AppCompat builder with the AlertDialogCustom style, unlike the
                // framework AlertDialog used by the other dialogs here.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, com.orange.esimfortravelers.R.style.AlertDialogCustom);
                builder.setTitle(title).setMessage(message).setPositiveButton(retryTitle, listener);
                DialogClickRouter wrapped = new DialogClickRouter(nextListener);
                builder.setNegativeButton(cancelTitle, wrapped);
                dialog = builder.create();
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (dialog != null) {
                dialog.show();
            }
        } else {
            // Past the retry limit the message is the same final text that FinalErrorHandler
            // shows.
            String errStr = getString(com.orange.esimfortravelers.R.string.err_selfie_capture_final);
            Intrinsics.checkNotNullExpressionValue(errStr, "getString(R.string.err_selfie_capture_final)");
            showFinalError(errStr);
        }
    }

    /** The selfie was not accepted: the user is told and takes it again (LivelinessDialogListener, 3). */
    public final void showKycSelfieFailed() {
        // Capture is released first, as in the other dialog methods.
        getViewModel().releaseCapture();
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(getString(com.orange.esimfortravelers.R.string.title_error))
                .setMessage(getString(com.orange.esimfortravelers.R.string.err_selfie_capture_retry))
                .setPositiveButton(getString(com.orange.esimfortravelers.R.string.action_ok), new LivelinessDialogListener(this, 3))
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    public final void showFinalError(String error) {
        // The caller's error string is shown verbatim as the message.
        getViewModel().releaseCapture();
        Context context = requireContext();
        String title = getString(com.orange.esimfortravelers.R.string.title_error);
        String message = error;
        String retryTitle = getString(com.orange.esimfortravelers.R.string.action_ok);
        Intrinsics.checkNotNullExpressionValue(retryTitle, "getString(R.string.action_ok)");
        LivelinessDialogListener listener = new LivelinessDialogListener(this, 0);

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(retryTitle, listener)
                .create();
        // Not cancelable, so OK is the only way out and listener index 0 always runs.
        dialog.setCancelable(false);
        dialog.show();
    }

}
