/*
 * Static entry points that create capture and matcher handlers, configure analytics and hand out
 * the license manager. Each create call builds a fresh CaptureHandlerFactory2 from the context and
 * the current LoggingSetup values, so enableAnalytics or disableAnalytics must run before a create
 * call for that handler's reporter to see the change. Asynchronous variants wrap a per-handler
 * create closure in an AsyncActionsActionClosure and run it on the factory's asyncEngine, adapting
 * the caller's callbacks. Synchronous variants return the handler directly. The static initializer
 * loads the native libraries when the class is first initialized.
 */
package com.jalravik.mph_bio_sdk.android.sdk;

import android.content.Context;

import com.dramevik.capturesdk.AnalyticsReporter;
import com.dramevik.capturesdk.CaptureHandlerFactory2;
import com.dramevik.capturesdk.ContextHolder2;
import com.dramevik.capturesdk.LoggingSetup;
import com.dramevik.capturesdk.NullChecks;
import com.dramevik.capturesdk.SdkVersionInfo;
import com.dramevik.smartsdk.analytics.AnalyticsConfigurationData;
import com.jalravik.lkms.android.sdk.lkms_core.license.manager.ILicenseManager;
import com.jalravik.mph_bio_sdk.android.sdk.common.IBioSdkInfo;
import com.jalravik.mph_bio_sdk.android.sdk.content_provider.async.AsyncActionsActionClosure;
import com.jalravik.mph_bio_sdk.android.sdk.content_provider.async.AsyncCallbacks;
import com.jalravik.mph_bio_sdk.android.sdk.content_provider.async.AsyncCallbacksCompanionFromBioMatcherAsyncCallbacksClosure;
import com.jalravik.mph_bio_sdk.android.sdk.licence.LicenseManager;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBioMatcherHandler;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBioMatcherSettings;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.async.BioMatcherAsyncCallbacks;
import com.jalravik.mph_bio_sdk.android.sdk.msc.BioSDKDelegateCreateBioMatcherHandlerCreateHandlerActionClosure;
import com.jalravik.mph_bio_sdk.android.sdk.msc.BioSDKDelegateCreateDocumentCaptureHandlerCreateHandlerActionClosure;
import com.jalravik.mph_bio_sdk.android.sdk.msc.BioSDKDelegateCreateFaceCaptureHandlerCreateHandlerActionClosure;
import com.jalravik.mph_bio_sdk.android.sdk.msc.BioSDKDelegateCreateFingerCaptureHandlerCreateHandlerActionClosure;
import com.jalravik.mph_bio_sdk.android.sdk.msc.BioSDKDelegateCreateRemoteFaceCaptureHandlerCreateHandlerActionClosure;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFaceCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFaceCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFingerCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFingerCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IRemoteFaceCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IRemoteFaceCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.async.MscAsyncCallbacks;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.IDocumentCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.IDocumentCaptureOptions;

public class BioSdk {
   private static final String TAG = "BioSdk";

   /**
    * Callbacks are checked before a factory is built, while settings are passed on unchecked. This
    * variant adapts callbacks through AsyncCallbacksCompanionFromBioMatcherAsyncCallbacksClosure,
    * while the capture variants use AsyncCallbacks.Companion.fromMscAsyncCallbacks. None of the
    * asynchronous variants call LoggingSetup.initialize, so they use whatever LoggingSetup already
    * holds.
    */
   public static void createBioMatcherHandler(Context context, IBioMatcherSettings settings, BioMatcherAsyncCallbacks<IBioMatcherHandler> callbacks) {
      NullChecks.checkNotNullArgument(callbacks, "callbacks");
      CaptureHandlerFactory2 handlerFactory = delegate(context);
      BioSDKDelegateCreateBioMatcherHandlerCreateHandlerActionClosure createHandlerAction = new BioSDKDelegateCreateBioMatcherHandlerCreateHandlerActionClosure(handlerFactory, settings);
      AsyncActionsActionClosure action = new AsyncActionsActionClosure(createHandlerAction);
      handlerFactory.asyncEngine.execute(action, new AsyncCallbacksCompanionFromBioMatcherAsyncCallbacksClosure(callbacks));
   }

   /**
    * Same flow as the matcher variant: null-check callbacks, build a factory, wrap the document
    * create closure and execute it asynchronously.
    */
   public static void createDocumentCaptureHandler(Context context, IDocumentCaptureOptions options, MscAsyncCallbacks<IDocumentCaptureHandler> callbacks) {
      NullChecks.checkNotNullArgument(callbacks, "callbacks");
      CaptureHandlerFactory2 handlerFactory = delegate(context);
      BioSDKDelegateCreateDocumentCaptureHandlerCreateHandlerActionClosure createHandlerAction = new BioSDKDelegateCreateDocumentCaptureHandlerCreateHandlerActionClosure(handlerFactory, options);
      AsyncActionsActionClosure action = new AsyncActionsActionClosure(createHandlerAction);
      handlerFactory.asyncEngine.execute(action, AsyncCallbacks.Companion.fromMscAsyncCallbacks(callbacks));
   }

   public static void createFaceCaptureHandler(Context context, IFaceCaptureOptions captureOptions, MscAsyncCallbacks<IFaceCaptureHandler> callbacks) {
      NullChecks.checkNotNullArgument(callbacks, "callbacks");
      CaptureHandlerFactory2 handlerFactory = delegate(context);
      BioSDKDelegateCreateFaceCaptureHandlerCreateHandlerActionClosure createHandlerAction = new BioSDKDelegateCreateFaceCaptureHandlerCreateHandlerActionClosure(handlerFactory, captureOptions);
      AsyncActionsActionClosure action = new AsyncActionsActionClosure(createHandlerAction);
      handlerFactory.asyncEngine.execute(action, AsyncCallbacks.Companion.fromMscAsyncCallbacks(callbacks));
   }

   public static void createFingerCaptureHandler(Context context, IFingerCaptureOptions captureOptions, MscAsyncCallbacks<IFingerCaptureHandler> callbacks) {
      NullChecks.checkNotNullArgument(callbacks, "callbacks");
      CaptureHandlerFactory2 handlerFactory = delegate(context);
      BioSDKDelegateCreateFingerCaptureHandlerCreateHandlerActionClosure createHandlerAction = new BioSDKDelegateCreateFingerCaptureHandlerCreateHandlerActionClosure(handlerFactory, captureOptions);
      AsyncActionsActionClosure action = new AsyncActionsActionClosure(createHandlerAction);
      handlerFactory.asyncEngine.execute(action, AsyncCallbacks.Companion.fromMscAsyncCallbacks(callbacks));
   }

   /**
    * Initializes logging, then returns the instance held in the static LicenseManager.instance
    * field, creating it on the first call. Later calls return that same object.
    */
   public static ILicenseManager createLicenseManager(Context context) {
      LoggingSetup.initialize(context);
      // Lazily create the shared license manager instance
      if (LicenseManager.instance == null) {
         LicenseManager.instance = new LicenseManager();
      }
      return LicenseManager.instance;
   }

   public static void createRemoteFaceCaptureHandler(Context context, IRemoteFaceCaptureOptions captureOptions, MscAsyncCallbacks<IRemoteFaceCaptureHandler> callbacks) {
      NullChecks.checkNotNullArgument(callbacks, "callbacks");
      CaptureHandlerFactory2 handlerFactory = delegate(context);
      BioSDKDelegateCreateRemoteFaceCaptureHandlerCreateHandlerActionClosure createHandlerAction = new BioSDKDelegateCreateRemoteFaceCaptureHandlerCreateHandlerActionClosure(handlerFactory, captureOptions);
      AsyncActionsActionClosure action = new AsyncActionsActionClosure(createHandlerAction);
      handlerFactory.asyncEngine.execute(action, AsyncCallbacks.Companion.fromMscAsyncCallbacks(callbacks));
   }

   /**
    * Builds a new factory and context holder on every call, with nothing cached. The
    * AnalyticsReporter reads LoggingSetup.enabled, network and configurationData at this moment,
    * so later analytics changes do not reach handlers already created.
    */
   private static CaptureHandlerFactory2 delegate(Context context) {
      ContextHolder2 contextHolder = new ContextHolder2(context);
      return new CaptureHandlerFactory2(new AnalyticsReporter(context, LoggingSetup.enabled, LoggingSetup.network, LoggingSetup.configurationData), contextHolder);
   }

   /**
    * Only clears the flag, leaving network and configurationData as they were. It affects
    * factories built after this call.
    */
   public static void disableAnalytics() {
      LoggingSetup.enabled = false;
   }

   /**
    * Stores the values that delegate reads for every later factory. Network picks WIFI or DEFAULT.
    */
   public static void enableAnalytics(Network network, AnalyticsConfigurationData configurationData) {
      LoggingSetup.network = network;
      LoggingSetup.enabled = true;
      LoggingSetup.configurationData = configurationData;
   }

   /**
    * Unlike the other synchronous creators, this one skips LoggingSetup.initialize before building
    * the factory.
    */
   public static IBioMatcherHandler createBioMatcherHandler(Context context, IBioMatcherSettings settings) {
      return delegate(context).createBioMatcherHandler(settings);
   }

   /**
    * Initializes logging from the context first, then builds a factory and creates the handler on
    * the calling thread.
    */
   public static IDocumentCaptureHandler createDocumentCaptureHandler(Context context, IDocumentCaptureOptions options) {
      LoggingSetup.initialize(context);
      return delegate(context).createDocumentCaptureHandler(options);
   }

   public static IFaceCaptureHandler createFaceCaptureHandler(Context context, IFaceCaptureOptions captureOptions) {
      LoggingSetup.initialize(context);
      return delegate(context).createFaceCaptureHandler(captureOptions);
   }

   public static IFingerCaptureHandler createFingerCaptureHandler(Context context, IFingerCaptureOptions captureOptions) {
      LoggingSetup.initialize(context);
      return delegate(context).createFingerCaptureHandler(captureOptions);
   }

   public static IRemoteFaceCaptureHandler createRemoteFaceCaptureHandler(Context context, IRemoteFaceCaptureOptions captureOptions) {
      LoggingSetup.initialize(context);
      return delegate(context).createRemoteFaceCaptureHandler(captureOptions);
   }

   /**
    * Returns a new SdkVersionInfo on each call.
    */
   public static IBioSdkInfo getInfo() {
      return new SdkVersionInfo();
   }

   static {
      // Libraries load in this order. If one throws UnsatisfiedLinkError, the libraries after it
      // are not loaded, the error is caught without logging, and class initialization still
      // completes.
      try {
         System.loadLibrary("c++_shared");
         System.loadLibrary("mscengine");
         System.loadLibrary("rtv");
         System.loadLibrary("MorphoLite");
      } catch (UnsatisfiedLinkError e) {
      }

   }
}
