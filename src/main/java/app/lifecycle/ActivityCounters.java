/*
 * Holds process-wide counts of activity resumes and pauses, written by ActivityLifecycleTracker.
 */
package app.lifecycle;

public final class ActivityCounters {
    public static int resumedCount;
    public static int pausedCount;
}
