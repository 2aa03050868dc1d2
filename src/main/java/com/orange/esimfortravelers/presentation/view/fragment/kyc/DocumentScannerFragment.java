/*
 * Fragment that drives a document capture with the imported capture SDK on a surface view held by
 * its data binding. onActivityCreated makes the window fullscreen and requests landscape. onResume
 * starts the capture only when the screen is already landscape, and onPause stops it, so each
 * landscape resume builds a fresh capture handler. initAndStartCapture runs on the view lifecycle
 * scope. It reads the document and barcode listeners from the view model, builds the handler,
 * stores it on the view model and starts the preview, and it turns any failure into the view
 * model's errorMessage. onExit attaches observers for the capture, success and error events, and
 * onEnter removes them.
 */
package com.orange.esimfortravelers.presentation.view.fragment.kyc;

import android.view.WindowManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.SurfaceLayoutBinding;

import com.dramevik.plugin.core.features.configuration.document.DocumentCaptureMode;
import com.dramevik.smartsdk.capture.DocumentCaptureHandler;
import com.dramevik.smartsdk.document.builder.DocumentCaptureProcessBuilder;
import com.dramevik.smartsdk.wrapper.BioSdkCaptureHandlerFactory;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Overlay;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocumentCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.BarcodeListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.DocumentCaptureListener;

import kotlin.coroutines.Continuation;

import app.esim.ui.DialogClickRouter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import app.kyc.BaseKycFragment;
import app.kyc.DocumentCaptureCallback;
import app.kyc.DocumentCaptureViewModel;
import app.kyc.PreviewStatusHandler;
import app.kyc.ScannerButtonListener;
import app.kyc.ScannerObserver;

import kotlin.Pair;
import kotlin.Unit;

import androidx.lifecycle.LifecycleOwnerKt;

import log.Log2;

import app.screen.ScreenLifecycle;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

/**
 * Scans an identity document with the DRAMEVIK capture SDK.
 */
public final class DocumentScannerFragment extends
        BaseKycFragment<DocumentCaptureViewModel, SurfaceLayoutBinding> implements
        ScreenLifecycle {

    public static final int CLASS_INIT;

    static {
        CLASS_INIT = 0;
    }

    /**
     * Passes the Kotlin class of DocumentCaptureViewModel to BaseKycFragment, and the generic type
     * makes getViewModel() return that type throughout this class.
     */
    public DocumentScannerFragment() {
        super(Reflection.getOrCreateKotlinClass(DocumentCaptureViewModel.class));
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public int getLayoutId() {
        return com.orange.esimfortravelers.R.layout.document_scanner_fragment;
    }

    /**
     * Returns the fragment itself, so the toolbar controller's onEnter, onExit and onRefresh calls
     * land on the methods below.
     */
    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    /**
     * Shows a non-cancelable error dialog with the given message, whose positive button uses
     * ScannerButtonListener mode 0 and whose negative button uses mode 1 routed through
     * DialogClickRouter. The user must pick one of the two. A failure while building or showing
     * the dialog is printed and swallowed, and no dialog appears.
     */
    public final void showErrorDialog(String message) {
        Context context = requireContext();
        String title = getString(com.orange.esimfortravelers.R.string.title_error);
        String retryTitle = getString(com.orange.esimfortravelers.R.string.action_try_again);
        ScannerButtonListener retryListener = new ScannerButtonListener(this, 0);
        String cancelTitle = getString(com.orange.esimfortravelers.R.string.action_cancel);
        ScannerButtonListener cancelListener = new ScannerButtonListener(this, 1);
        Intrinsics.checkNotNullExpressionValue(cancelTitle, "getString(R.string.action_cancel)");
        Intrinsics.checkNotNullExpressionValue(retryTitle, "getString(R.string.action_try_again)");
        Dialog dialog = null;
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, com.orange.esimfortravelers.R.style.AlertDialogCustom);
            builder.setTitle(title).setMessage(message).setPositiveButton(retryTitle, retryListener);
            DialogClickRouter listener = new DialogClickRouter(cancelListener);
            builder.setNegativeButton(cancelTitle, listener);
            dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the toolbar state first, then adds fullscreen and asks for landscape if the screen
     * is not landscape yet. The camera is not started here; onResume starts it once the
     * orientation is landscape.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.observeState(this.getToolbarState());
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if(!isLandscape()) {
                Activity activityL = getActivity();
                if (activityL != null) {
                    activityL.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // 1024 is the value of WindowManager.LayoutParams.FLAG_FULLSCREEN, so this undoes
                // the flag added in onActivityCreated and the activity leaves fullscreen when this
                // fragment is destroyed.
                window.clearFlags(1024);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The surface view releases its resources before the base class tears the view down, while
        // the binding is still available.
        getDataBinding().surfaceView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the capture each time the fragment leaves the foreground, and onResume rebuilds
        // it, so the stop and start stay paired.
        getViewModel().stopCapture();
    }

    @Override
    public void onResume() {
        super.onResume();
        // In portrait nothing is started; the landscape request made in onActivityCreated leads to
        // a later resume in landscape, and that resume starts the capture.
        if(isLandscape()) {
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        // Hides the navigation bar and lays the content out beneath it, so the
                        // camera surface uses the full screen.
                        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                        decorView.setSystemUiVisibility(uiOptions);
                    }
                }
            }
            initAndStartCapture(); // перезапускаємо камеру при поверненні на фрагмент
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back always goes to the document intro screen and returns true, so the press is consumed
        // here.
        NavHostFragment.findNavController(this).navigate(com.orange.esimfortravelers.R.id.action_document_scan_to_document_intro, null, null);
        return true;
    }

    @Override
    public void onRefresh() {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onExit() {
        // Registers ScannerObserver modes 0, 1 and 2 on the capture, success and error events with
        // this fragment as owner; onEnter removes them.
        getViewModel().captureEvent.observe(this, new ScannerObserver(this, 0));
        getViewModel().successEvent.observe(this, new ScannerObserver(this, 1));
        getViewModel().errorEvent.observe(this, new ScannerObserver(this, 2));
    }

    @Override
    public void onEnter() {
        // Removes every observer this fragment registered on these three events in onExit.
        getViewModel().captureEvent.removeObservers(this);
        getViewModel().successEvent.removeObservers(this);
        getViewModel().errorEvent.removeObservers(this);
    }


    /**
     * Needs a view, because getViewLifecycleOwner throws before onCreateView and after
     * onDestroyView. The launch below is tied to the view's lifecycle scope, so it is cancelled
     * with the view and runs on the main thread, where LiveData.setValue is allowed.
     */
    public final void initAndStartCapture() {
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");

        // Builds the capture handler with the view model's listeners and starts the camera preview.
        @DebugMetadata(c = "com.orange.esimfortravelers.presentation.view.fragment.kyc.DocumentScannerFragment$initAndStartCapture$1", f = "DocumentScannerFragment.kt", l = {}, m = "invokeSuspend")
        final class StartCaptureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

            @Override
            public Object invoke(Object scope, Object completion) {
                // invoke ignores the scope argument, builds a fresh coroutine for the given
                // completion and runs its body directly with Unit.
                StartCaptureCoroutine coroutine = new StartCaptureCoroutine((Continuation) completion);
                Unit result = Unit.INSTANCE;
                coroutine.invokeSuspend(result);
                return result;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure, before any capture work
                // starts.
                ResultKt.throwOnFailure(result);

                DocumentCaptureViewModel viewModel = getViewModel();
                Overlay overlay = Overlay.OFF;
                // The same mode goes into the capture options here and is given to the builder
                // again in the chain below.
                DocumentCaptureMode mode = DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_ID;

                // The handler factory needs a Context, and requireContext throws if the fragment
                // is no longer attached; the outer catch does not cover this line.
                DocumentCaptureProcessBuilder builder = new DocumentCaptureProcessBuilder(new BioSdkCaptureHandlerFactory(requireContext()),
                        new DocumentCaptureOptions(mode));
                Intrinsics.checkNotNullParameter(overlay, "overlay");
                Intrinsics.checkNotNullParameter(builder, "builder");
                // The builder is stored on the view model first, and the chain below reads it back
                // from there.
                viewModel.captureProcessBuilder = builder;
                try {
                    // captureProcess is expected to hold a Pair of the document listener (first)
                    // and the barcode listener (second). If its value is null, getFirst throws and
                    // the outer catch reports the error.
                    Pair listeners = (Pair) viewModel.captureProcess.getValue();
                    DocumentCaptureProcessBuilder processBuilder = viewModel.captureProcessBuilder;
                    DocumentCaptureHandler handler = null;
                    // Each builder step is null-checked. If any step returns null, handler stays
                    // null, the view model's handler is cleared and no preview starts, and no
                    // error is reported.
                    if (processBuilder != null) {
                        DocumentCaptureProcessBuilder builder1 = processBuilder.setDocumentListener((DocumentCaptureListener) listeners.getFirst());
                        if (builder1 != null) {
                            DocumentCaptureProcessBuilder builder2 = builder1.setBarcodeListener((BarcodeListener) listeners.getSecond());
                            if (builder2 != null) {
                                DocumentCaptureProcessBuilder builder3 = builder2.setDocumentCaptureMode(mode);
                                if (builder3 != null) {
                                    // Configures a minimum of 120 DPI and routes capture feedback
                                    // to DocumentCaptureCallback mode 0 on the view model.
                                    DocumentCaptureProcessBuilder builder4 = builder3.setMinDPI(120);
                                    if (builder4 != null) {
                                        DocumentCaptureProcessBuilder builder5 = builder4.onCaptureFeedback(new DocumentCaptureCallback(viewModel, 0));
                                        if (builder5 != null) {
                                            handler = builder5.build();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The handler is stored even when it is null, which replaces any earlier
                    // handler on the view model.
                    viewModel.captureHandler = handler;
                    if (handler != null) {
                        try {
                            // The preview status handler receives both the view model and this
                            // handler.
                            handler.startPreview(new PreviewStatusHandler(viewModel, handler));
                        } catch (Exception e) {
                            // A preview failure is logged and its message, which may be null, is
                            // set on errorMessage; the handler stays stored on the view model.
                            Log2.logThrowable(e);
                            String message = e.getMessage();
                            viewModel.errorMessage.setValue(message);
                        }
                    }
                } catch (Exception e) {
                    // A failure while reading the listeners or building the handler takes the same
                    // path: it is logged, then its message is set on errorMessage.
                    Log2.logThrowable(e);
                    String message = e.getMessage();
                    viewModel.errorMessage.setValue(message);
                }

                return Unit.INSTANCE;
            }

            public StartCaptureCoroutine(Continuation<? super StartCaptureCoroutine> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new StartCaptureCoroutine((Continuation) completion);
            }
        }
        // Starts at once with the scope's own context, because EmptyCoroutineContext adds nothing.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartCaptureCoroutine(null));

    }

}
