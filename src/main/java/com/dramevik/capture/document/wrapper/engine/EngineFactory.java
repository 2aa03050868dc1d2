/*
 * Builds the engine, the capture pipeline and an optional upload session for a document capture,
 * all from the Context given at construction. createRecorder returns null for non-recordable use
 * cases; if that null is passed on, createEngine picks the plain MscEngine and createCapture
 * throws for remote use cases. A remote use case gets an adjudication pipeline over three Retrofit
 * APIs, each on its own OkHttp client that adds the session's api key header. Any other use case
 * gets a local CallbackAggregator. requireSessionInfo is where session info is taken from a use
 * case.
 */
package com.dramevik.capture.document.wrapper.engine;

import android.content.Context;
import android.content.ContextWrapper;

import com.dramevik.aamva.AAMVADecoder;
import com.dramevik.capture.document.analytics.capture.RemoteCaptureState;
import com.dramevik.capture.document.api.CaptureUseCase;
import com.dramevik.capture.document.api.RemoteUseCase;
import com.dramevik.capture.document.api.remote.SessionInfo;
import com.dramevik.capture.document.wrapper.DocumentCaptureListener2;
import com.dramevik.capture.document.wrapper.Listeners;
import com.dramevik.capture.document.wrapper.CallbackAggregator;
import com.dramevik.capture.document.wrapper.MscEngine;
import com.dramevik.capture.document.wrapper.TimeoutCounter;
import com.dramevik.capture.document.wrapper.adjudication.ResourceHandler;
import com.dramevik.capture.document.wrapper.adjudication.AdjudicationHandler;
import com.dramevik.capture.document.wrapper.capture.RemoteCaptureEngine;
import com.dramevik.capture.document.wrapper.adjudication.service.session.AdjudicationSessionService;
import com.dramevik.capture.document.wrapper.adjudication.remote.media.api.MediaUploadApi;
import com.dramevik.capture.document.wrapper.adjudication.remote.media.api.SessionApi;
import com.dramevik.capture.document.wrapper.adjudication.settings.AdjudicationSettingsService;
import com.dramevik.capture.document.wrapper.adjudication.remote.settings.dto.SettingsApi;
import com.dramevik.capture.document.wrapper.processing.MorphoImageProcessor;
import com.dramevik.capture.document.wrapper.d.CaptureOptions;
import com.dramevik.capture.document.wrapper.recording.FileVideoRecorder;
import com.dramevik.capture.document.wrapper.recording.RecorderConfig;
import com.dramevik.capture.document.wrapper.recording.RecordingException;
import com.dramevik.capture.document.wrapper.recording.UploadSession;
import com.dramevik.capture.document.wrapper.recording.RecordingMscEngine;
import com.dramevik.capture.document.wrapper.utils.AndroidLogger;
import com.dramevik.capture.document.wrapper.utils.UseCaseConversionKt;
import com.dramevik.plugin_esf.ESFDetector;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class EngineFactory {

    /**
     * Used for the network monitor, the decoder, both engine types and the recorder's directory.
     */
    private final Context context;

    public EngineFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Picks the engine type by whether an upload session exists: a non-null session gives a
     * RecordingMscEngine and null gives a plain MscEngine. Both start from a default session built
     * from the configured capture mode, and captureOptions must be non-null.
     */
    public final MscEngine createEngine(UploadSession uploadSession, CaptureOptions captureOptions) throws IOException {
        Intrinsics.checkNotNullParameter(captureOptions, "options");
        if (uploadSession != null) {
            return new RecordingMscEngine(context, captureOptions,
                    DocumentCaptureListener2.DocumentCaptureConverters.createDefaultSession(captureOptions.getCaptureConfiguration().getCaptureMode()),
                    uploadSession);
        } else {
            return new MscEngine(context, captureOptions,
                    DocumentCaptureListener2.DocumentCaptureConverters.createDefaultSession(captureOptions.getCaptureConfiguration().getCaptureMode()));
        }
    }

    /**
     * Builds the capture pipeline for a use case. A remote use case needs a non-null recorder and
     * session info; on the local path the recorder may be null and is passed on unchanged. useCase
     * and timeoutCounter must be non-null, though timeoutCounter is only used on the local path.
     */
    public final DocumentCaptureListener2 createCapture(
            CaptureUseCase useCase, TimeoutCounter timeoutCounter, UploadSession recorder) {
        Listeners captureListener;
        DocumentCaptureListener2 capture;
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        Intrinsics.checkNotNullParameter(timeoutCounter, "timeoutCounter");

        if (useCase instanceof RemoteUseCase) {
            // Checked before any monitor or client is created, so a wrong use case fails at once.
            if (recorder == null) {
                throw new IllegalArgumentException("Video recording component has not been initialized. Probably wrong use case has been selected.");
            }

            // This one monitor instance is shared by the settings service, the session service and
            // the adjudication handler.
            final NetworkMonitor networkMonitor = new NetworkMonitor(context);
            // requireSessionInfo cannot throw here because the RemoteUseCase check has already
            // passed; each client and service below fetches its session info with its own call.
            final SessionInfo settingsSession = requireSessionInfo(useCase);
            final SessionInfo settingsApiSession = requireSessionInfo(useCase);
            Intrinsics.checkNotNullParameter(settingsApiSession, "sessionInfo");
            final Retrofit.Builder settingsRetrofit = new Retrofit.Builder();
            // Settings client timeouts are 60 s connect, 30 s write and 30 s read; buildHttpClient
            // takes connect, write and read in that order.
            settingsRetrofit.client(buildHttpClient(60L, 30L, 30L, settingsApiSession));
            settingsRetrofit.addConverterFactory(GsonConverterFactory.create());
            settingsRetrofit.baseUrl(settingsApiSession.getBaseUrl());
            final Object settingsService = settingsRetrofit.build().create(SettingsApi.class);
            Intrinsics.checkNotNullExpressionValue(settingsService, "Retrofit.Builder()\n     \u2026(SettingsApi::class.java)");
            final SettingsApi settingsApi = (SettingsApi) settingsService;
            AdjudicationSettingsService adjudicationSettings =
                    new AdjudicationSettingsService(settingsSession, networkMonitor, settingsApi);

            final SessionInfo remoteSessionInfo = requireSessionInfo(useCase);
            final SessionInfo containerSession = requireSessionInfo(useCase);
            Intrinsics.checkNotNullParameter(containerSession, "sessionInfo");
            final Retrofit.Builder containerRetrofit = new Retrofit.Builder();
            // The media upload client gets the longest timeouts: 500 s to connect and 250 s each
            // for write and read.
            containerRetrofit.client(buildHttpClient(500L, 250L, 250L, containerSession));
            containerRetrofit.addConverterFactory(GsonConverterFactory.create());
            containerRetrofit.baseUrl(containerSession.getBaseUrl());
            final Object containerService = containerRetrofit.build().create(MediaUploadApi.class);
            Intrinsics.checkNotNullExpressionValue(containerService, "Retrofit.Builder()\n     \u2026ContainerApi::class.java)");
            final MediaUploadApi containerApi = (MediaUploadApi) containerService;

            final SessionInfo sessionApiSession = requireSessionInfo(useCase);
            Intrinsics.checkNotNullParameter(sessionApiSession, "sessionInfo");
            final Retrofit.Builder sessionRetrofit = new Retrofit.Builder();
            // Session client timeouts are 120 s connect, 30 s write and 90 s read, since the third
            // argument is the read timeout.
            sessionRetrofit.client(buildHttpClient(120L, 30L, 90L, sessionApiSession));
            sessionRetrofit.addConverterFactory(GsonConverterFactory.create());
            sessionRetrofit.baseUrl(sessionApiSession.getBaseUrl());
            final Object sessionService = sessionRetrofit.build().create(SessionApi.class);
            Intrinsics.checkNotNullExpressionValue(sessionService, "Retrofit.Builder()\n     \u2026e(SessionApi::class.java)");
            final SessionApi sessionApi = (SessionApi) sessionService;

            // Combines the media upload API and the session API with the shared monitor.
            final AdjudicationSessionService remoteSessionClient = new AdjudicationSessionService(
                    remoteSessionInfo,
                    networkMonitor,
                    containerApi,
                    sessionApi
            );
            final ResourceHandler deviceInfoReporter = new ResourceHandler(new MorphoImageProcessor());

            final RemoteCaptureState remoteCaptureState = new RemoteCaptureState(useCase);

            // Receives both services, the shared monitor, the recorder, the resource handler and a
            // capture state built from the use case.
            final AdjudicationHandler documentCaptureProcessor = new AdjudicationHandler(
                    adjudicationSettings, remoteSessionClient, networkMonitor, recorder,
                    deviceInfoReporter, remoteCaptureState);

            // The same AdjudicationHandler instance fills both the second and the third
            // constructor parameter.
            capture = new RemoteCaptureEngine(recorder, documentCaptureProcessor, documentCaptureProcessor,
                    UseCaseConversionKt.toListeners(useCase));
        } else {
            // On the local path the listeners, the decoder and the optional detector go to
            // CallbackAggregator together with timeoutCounter and the recorder, which may be null.
            captureListener = UseCaseConversionKt.toListeners(useCase);
            final AAMVADecoder aamvaDecoder = new AAMVADecoder(context);
            ESFDetector esfDetector;
            // ESFDetector comes from an optional plugin; if its class is absent at runtime,
            // NoClassDefFoundError is caught, logged at debug level and turned into a null
            // detector, so capture goes on without it.
            try {
                esfDetector = new ESFDetector();
            } catch (NoClassDefFoundError e) {
                AndroidLogger.INSTANCE.d("CaptureView", "Can not initialise ESFDetector - plugin-esf is not attached");
                esfDetector = null;
            }
            capture = new CallbackAggregator(captureListener, useCase, aamvaDecoder,
                    timeoutCounter, recorder, esfDetector);
        }
        return capture;
    }

    /**
     * Returns an upload session for recordable use cases and null otherwise. Each call makes a
     * directory under the app-private "images" directory, named by the current time in
     * milliseconds; for example, a time of 1234 gives images/1234.
     */
    public final UploadSession createRecorder(CaptureUseCase useCase) throws RecordingException, IOException {
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        if (useCase.getRecordable()) {
            Context context = this.context;
            // getDir creates the directory if needed and keeps it private to the app.
            File imagesDir = new ContextWrapper(context).getDir("images", Context.MODE_PRIVATE);
            String timestamp = String.valueOf(System.currentTimeMillis());
            File recordingDir = new File(imagesDir, timestamp);
            recordingDir.mkdir();
            recordingDir.getAbsolutePath();
            RecorderConfig config = new RecorderConfig(0, 0, 0, 0, 0, null, 0, 127);
            return (new FileVideoRecorder(recordingDir, config).createSession());
        } else {
            return null;
        }
    }

    /**
     * Casts to RemoteUseCase and returns its session info; any other use case throws
     * IllegalArgumentException, so call it only on the remote path.
     */
    public final SessionInfo requireSessionInfo(CaptureUseCase useCase) {
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        if (useCase instanceof RemoteUseCase) {
            return ((RemoteUseCase) useCase).getSessionInfo();
        } else {
            throw new IllegalArgumentException("Can not acquire session info from use case. make sure correct one has been chosen.");
        }
    }

    /**
     * Timeouts are in seconds, and interceptors run in the order they are added, so the api key
     * header is attached before the header logger sees the request.
     */
    private OkHttpClient buildHttpClient(long connectTimeout, long writeTimeout, long readTimeout, SessionInfo sessionInfo) {
        HttpLoggingInterceptor headersLogger = new HttpLoggingInterceptor();
        headersLogger.level(HttpLoggingInterceptor.Level.HEADERS);
        // Redaction keeps the api key value out of the logged headers.
        headersLogger.redactHeader("apikey");
        HttpLoggingInterceptor bodyLogger = new HttpLoggingInterceptor();
        // At level NONE this logger passes requests through without logging anything.
        bodyLogger.level(HttpLoggingInterceptor.Level.NONE);
        bodyLogger.redactHeader("apikey");
        return new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .addInterceptor(new ApiKeyInterceptor(sessionInfo))
                .addInterceptor(headersLogger)
                .addInterceptor(bodyLogger)
                .build();
    }

}
