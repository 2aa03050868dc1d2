/*
 * Drives an MscEngine through a preview and capture state machine held in one WrapperState field,
 * fed by direct calls, Android lifecycle events and a TimeoutCounter. Most engine steps are
 * wrapped in small Function0 classes and run through runGuarded, which logs an MscException
 * instead of throwing, so a failing step skips the state change that follows it. Until setUp runs,
 * a finished timer calls nothing here; once setLifecycle attaches a lifecycle, start and stop do
 * nothing and the resume, stop and destroy events drive preview and release instead. Entering
 * PREVIEW_ACTIVE reports this wrapper through the callback aggregator's onCaptureReady.
 */
package com.dramevik.capture.document.wrapper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.Unit;

import com.dramevik.capture.document.wrapper.errors.MscException;
import com.dramevik.capture.document.wrapper.utils.AndroidLogger;

import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class MscWrapper implements Wrapper, TimeoutListener, LifecycleObserver, CaptureManager {
    private final MscEngine mscEngine;

    private final MscCallbackRouter mscCallbackProvider;

    private final DocumentCaptureListener2 callbackAggregator;

    private final TimeoutCounter timeoutCounter;

    /**
     * Null until setLifecycle assigns it, and never cleared afterwards in this class.
     */
    private Lifecycle lifecycle;

    /**
     * Every change after construction goes through setState, which also signals readiness on
     * PREVIEW_ACTIVE.
     */
    private WrapperState state;

    public MscWrapper(TimeoutCounter timeoutCounter, MscEngine mscEngineWrapper, MscCallbackRouter mscCallbackProvider, DocumentCaptureListener2 callbackAggregator) {

        Intrinsics.checkNotNullParameter(timeoutCounter, "timeoutCounter");
        Intrinsics.checkNotNullParameter(mscEngineWrapper, "mscEngineWrapper");
        Intrinsics.checkNotNullParameter(mscCallbackProvider, "mscCallbackProvider");
        Intrinsics.checkNotNullParameter(callbackAggregator, "callbackAggregator");

        this.timeoutCounter = timeoutCounter;
        this.mscEngine = mscEngineWrapper;
        this.mscCallbackProvider = mscCallbackProvider;
        this.callbackAggregator = callbackAggregator;
        this.state = WrapperState.NOT_STARTED;
    }

    @Override
    public void setUp() {
        this.mscCallbackProvider.dispatchAll();
        // Without this the counter keeps its default no-op callback and expiry never reaches
        // onTimeout.
        this.timeoutCounter.setTimeoutCallback(new TimeoutForwarder(this));
    }

    @Override
    public void start() {

        final class StartAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Acts from NOT_STARTED, CAPTURE_STOPPED and FINISHED; the other two states are
                // left alone.
                if (MscWrapper.getState(MscWrapper.this) != WrapperState.CAPTURE_STARTED
                        && MscWrapper.getState(MscWrapper.this) != WrapperState.PREVIEW_ACTIVE) {
                    MscWrapper.runGuardedOn(MscWrapper.this, new StartPreviewAction(MscWrapper.this));
                }
                return Unit.INSTANCE;
            }

            public StartAction() {
                super(0);
            }
        }

        Function0 startAction = new StartAction();
        // Runs directly only while no lifecycle is attached
        if (this.lifecycle == null) startAction.invoke();
    }

    @Override
    public void stop() {

        final class StopAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Acts only during capture; every other state is left as it is.
                if (MscWrapper.getState(MscWrapper.this) == WrapperState.CAPTURE_STARTED) {
                    MscWrapper.runGuardedOn(MscWrapper.this, new ResetToNotStartedAction(MscWrapper.this));
                }
                return Unit.INSTANCE;
            }

            public StopAction() {
                super(0);
            }
        }

        Function0 stopAction = new StopAction();
        // Runs directly only while no lifecycle is attached
        if (this.lifecycle == null) stopAction.invoke();
    }

    @Override
    public void setLifecycle(Lifecycle lifeCycle) {

        Intrinsics.checkNotNullParameter(lifeCycle, "lifecycle");
        this.lifecycle = lifeCycle;
        // androidx delivers the events up to the lifecycle's current state on registration, so
        // attaching to an already resumed lifecycle starts the preview at once.
        lifeCycle.addObserver(this);
    }

    @Override
    public void onTimeout() {

        final class TimeoutAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Order matters: stopCapture inside stopAndRelease sets CAPTURE_STOPPED, the next
                // line overwrites it with FINISHED, and only then is the aggregator told.
                MscWrapper.stopAndRelease(MscWrapper.this);
                MscWrapper.setState(MscWrapper.this, WrapperState.FINISHED);
                MscWrapper.getCallbackAggregator(MscWrapper.this).onTimeout();

                return Unit.INSTANCE;
            }

            public TimeoutAction() {
                super(0);
            }
        }

        Function0 timeoutAction = new TimeoutAction();
        WrapperState currentState = this.state;
        // Acts only mid-capture, so an expiry arriving after stopCapture, ON_STOP or destroy does
        // nothing; this action is not itself run through runGuarded, though the stopCapture inside
        // it is.
        if (currentState == WrapperState.CAPTURE_STARTED) timeoutAction.invoke();
    }

    @Override
    public void startCapture() {

        // Only a second start is blocked; from any other state, including NOT_STARTED with no
        // preview, capture begins.
        if (this.state != WrapperState.CAPTURE_STARTED) {

            final class StartCaptureAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    // If the engine throws here, runGuarded catches it before the counter starts
                    // or the state changes, so the wrapper stays where it was.
                    MscWrapper.getMscEngine(MscWrapper.this).startCapture();
                    MscWrapper.getTimeoutCounter(MscWrapper.this).startCounting();
                    MscWrapper.setState(MscWrapper.this, WrapperState.CAPTURE_STARTED);
                    return Unit.INSTANCE;
                }

                public StartCaptureAction() {
                    super(0);
                }
            }

            Function0 startCaptureAction = new StartCaptureAction();
            this.runGuarded(startCaptureAction);
        }
    }

    @Override
    public void stopCapture() {

        // Runs from every state except CAPTURE_STOPPED, including NOT_STARTED and FINISHED.
        if (this.state != WrapperState.CAPTURE_STOPPED) {

            final class StopCaptureAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    // The counter stops before the engine call, so if stopCapture throws the timer
                    // is already stopped while the state keeps its old value.
                    MscWrapper.getTimeoutCounter(MscWrapper.this).stopCounting();
                    MscWrapper.getMscEngine(MscWrapper.this).stopCapture();
                    MscWrapper.setState(MscWrapper.this, WrapperState.CAPTURE_STOPPED);
                    return Unit.INSTANCE;
                }

                public StopCaptureAction() {
                    super(0);
                }
            }

            this.runGuarded(new StopCaptureAction());
        }
    }

    @Override
    public void restart() {
        // Calls the engine directly, with no state check and no runGuarded, and leaves the timeout
        // counter untouched.
        this.mscEngine.stopCapture();
        this.mscEngine.startCapture();
    }

    @Override
    public void forceTimeoutChange(long millis) {
        // Truncates to whole seconds and narrows to int: 2500 ms becomes 2, and anything under
        // 1000 ms becomes 0.
        this.timeoutCounter.changeTimeoutValue((int) TimeUnit.MILLISECONDS.toSeconds(millis));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private final void onResumeLifecycle() {
        WrapperState currentState = this.state;
        // Same idle check as start, applied here even while a lifecycle is attached.
        if (currentState != WrapperState.PREVIEW_ACTIVE && currentState != WrapperState.CAPTURE_STARTED) {
            Function0 previewStarter = new PreviewStarter(this);
            this.runGuarded(previewStarter);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private final void onStopLifecycle() {
        WrapperState currentState = this.state;
        // Only an active capture is torn down; in any other state this event does nothing.
        if (currentState == WrapperState.CAPTURE_STARTED) {

            final class StopOnLifecycleAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    // The state ends as NOT_STARTED rather than FINISHED, so the next ON_RESUME
                    // starts the preview again.
                    MscWrapper.stopAndRelease(MscWrapper.this);
                    MscWrapper.setState(MscWrapper.this, WrapperState.NOT_STARTED);
                    return Unit.INSTANCE;
                }

                public StopOnLifecycleAction() {
                    super(0);
                }
            }

            Function0 stopOnLifecycleAction = new StopOnLifecycleAction();
            this.runGuarded(stopOnLifecycleAction);
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private final void onDestroyLifecycle() {

        final class ReleaseAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Runs in every state, closing the engine even if it was never started or was
                // already released.
                MscWrapper.getMscEngine(MscWrapper.this).close();
                MscWrapper.setState(MscWrapper.this, WrapperState.FINISHED);
                return Unit.INSTANCE;
            }

            public ReleaseAction() {
                super(0);
            }
        }

        Function0 releaseAction = new ReleaseAction();
        this.runGuarded(releaseAction);
    }

    private final void runGuarded(Function0<Unit> block) {
        // Only MscException is caught; any other exception still reaches the caller.
        try {
            // Lets javac accept the catch of the checked engine exception below
            if (false) {
                throw (MscException) null;
            }
            block.invoke();
        } catch (MscException e) {
            // Logs the exception's text and stack trace; the state stays whatever the block had
            // set before it threw.
            AndroidLogger.INSTANCE.e("MscWrapper", e.toString(), e);
        }
    }

    /**
     * Static form of the ON_RESUME idle check, taking the wrapper explicitly.
     */
    public static final void startPreviewIfIdle(MscWrapper $this) {
        WrapperState currentState = $this.state;
        if (currentState != WrapperState.PREVIEW_ACTIVE && currentState != WrapperState.CAPTURE_STARTED) {
            $this.runGuarded(new PreviewStarter($this));
        }
    }

    public static final void stopAndRelease(MscWrapper $this) {
        // Sets CAPTURE_STOPPED unless already stopped; release then runs outside runGuarded, and
        // both callers here set the state right afterwards.
        $this.stopCapture();
        $this.mscEngine.release();
    }

    /**
     * These static accessors let the local action classes reach private fields through an explicit
     * wrapper argument.
     */
    public static final DocumentCaptureListener2 getCallbackAggregator(MscWrapper $this) {
        return $this.callbackAggregator;
    }

    public static final void setState(MscWrapper $this, WrapperState newState) {
        WrapperState resolvedState;
        // A null newState throws NullPointerException from this switch.
        switch (newState) {
            case NOT_STARTED:
                resolvedState = WrapperState.NOT_STARTED;
                break;
            case FINISHED:
                resolvedState = WrapperState.FINISHED;
                break;
            case CAPTURE_STOPPED:
                resolvedState = WrapperState.CAPTURE_STOPPED;
                break;
            case CAPTURE_STARTED:
                resolvedState = WrapperState.CAPTURE_STARTED;
                break;
            case PREVIEW_ACTIVE:
                // Only this state has a side effect; it is stored first so the aggregator already
                // sees PREVIEW_ACTIVE when onCaptureReady receives this wrapper.
                $this.state = WrapperState.PREVIEW_ACTIVE;
                $this.callbackAggregator.onCaptureReady($this);
                return;
            default:
                // Reached only if WrapperState gains a constant not handled above.
                throw new NoWhenBranchMatchedException();
        }

        $this.state = resolvedState;
    }

    public static final MscEngine getMscEngine(MscWrapper $this) {
        return $this.mscEngine;
    }

    public static final TimeoutCounter getTimeoutCounter(MscWrapper $this) {
        return $this.timeoutCounter;
    }

    public static final void runGuardedOn(MscWrapper $this, Function0<Unit> block) {
        $this.runGuarded(block);
    }

    public static final WrapperState getState(MscWrapper $this) {
        return $this.state;
    }
}
