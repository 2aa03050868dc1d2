package com.dramevik.capturesdk;

/**
 * Measures how long a capture or a matching lasted, from {@link #start()} to {@link #stop()}.
 */
public final class ElapsedTimer {
    private TimeValue started;
    private TimeValue stopped;

    public void start() {
        this.started = new TimeValue.Start(System.currentTimeMillis());
        // A restart clears the old stop, so the timer runs again from the new start.
        this.stopped = null;
    }

    public void stop() {
        // Stopping again moves the stop time. A stop without a start still gives 0 elapsed.
        this.stopped = new TimeValue.Stop(System.currentTimeMillis());
    }

    /**
     * Milliseconds from the start to the stop, or to now while the timer runs; 0 if it never started.
     */
    public long getElapsedMillis() {
        if (started == null) {
            return 0L;
        }
        long end = stopped != null ? stopped.value : System.currentTimeMillis();
        // Never negative, even if the wall clock was set back.
        return Math.max(0L, end - started.value);
    }
}
