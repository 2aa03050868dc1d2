/*
 * Start and Stop each wrap a long value through the marker-taking constructor, which only forwards
 * to the single-argument one. The value's unit is not fixed here.
 */
package com.dramevik.capturesdk;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TimeValue {
    public final long value;

    public TimeValue(long j) {
        this.value = j;
    }

    public TimeValue(long j, DefaultConstructorMarker marker) {
        this(j);
    }

    public static final class Start extends TimeValue {
        public Start(long j) {
            super(j, null);
        }
    }

    public static final class Stop extends TimeValue {
        public Stop(long j) {
            super(j, null);
        }
    }
}
