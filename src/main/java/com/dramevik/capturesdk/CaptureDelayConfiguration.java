/*
 * Holds, as a Gson-serializable value, how many captures are allowed before a delay and the list
 * of delays in seconds. The defaults are 5 captures and delays of 60, 300, 900 and 3600 seconds.
 * The bitmask constructor and copy follow Kotlin's default-argument pattern: bit 1 chooses the
 * default or current count, bit 2 the default or current list. Both then go through the
 * two-argument constructor, which rejects a null list. Equality and hashing compare both fields.
 */
package com.dramevik.capturesdk;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Configuration of capture attempt delays: the number of captures allowed before a delay
 * and the list of delays, in seconds.
 */
public final class CaptureDelayConfiguration {
    @SerializedName("maxCapturesBeforeDelay")
    private final int maxCapturesBeforeDelay;
    @SerializedName("timeCaptureDelayArray")
    private final List<Long> timeCaptureDelayArray;
    public static final long ONE_MINUTE_SECONDS = TimeUnit.MINUTES.toSeconds(1);
    public static final long FIVE_MINUTES_SECONDS = TimeUnit.MINUTES.toSeconds(5);
    public static final long FIFTEEN_MINUTES_SECONDS = TimeUnit.MINUTES.toSeconds(15);
    public static final long ONE_HOUR_SECONDS = TimeUnit.MINUTES.toSeconds(60);
    /**
     * Ascending defaults, from the constants above: 60, 300, 900 and 3600 seconds.
     */
    public static final List<Long> DEFAULT_DELAYS = CollectionsKt.listOf(new Long[]{ONE_MINUTE_SECONDS, FIVE_MINUTES_SECONDS, FIFTEEN_MINUTES_SECONDS, ONE_HOUR_SECONDS});

    /**
     * For example, n = 2 keeps the passed count i but takes this configuration's list, and n = 3
     * reproduces the configuration exactly; configuration must not be null.
     */
    public static CaptureDelayConfiguration copy(CaptureDelayConfiguration configuration, int i, List list, int n) {
        if ((n & 1) != 0) {
            i = configuration.maxCapturesBeforeDelay;
        }
        if ((n & 2) != 0) {
            list = configuration.timeCaptureDelayArray;
        }
        Objects.requireNonNull(configuration);
        Intrinsics.checkNotNullParameter(list, "timeCaptureDelayArray");
        return new CaptureDelayConfiguration(i, list);
    }

    public CaptureDelayConfiguration() {
        // Mask 3 sets both bits, so the passed 0 and null are ignored and the result is 5 captures
        // with DEFAULT_DELAYS.
        this(0, null, 3);
    }

    public CaptureDelayConfiguration(int i, List list, int n) {
        // With n = 0 both passed values are kept, and a null list then fails the check in the main
        // constructor.
        this((n & 1) != 0 ? 5 : i, (List<Long>) ((n & 2) != 0 ? DEFAULT_DELAYS : list));
    }

    public final int getMaxCapturesBeforeDelay() {
        return this.maxCapturesBeforeDelay;
    }

    public final List<Long> getTimeCaptureDelayArray() {
        return this.timeCaptureDelayArray;
    }

    public CaptureDelayConfiguration(int i, List<Long> timeCaptureDelayArray) {
        Intrinsics.checkNotNullParameter(timeCaptureDelayArray, "timeCaptureDelayArray");
        this.maxCapturesBeforeDelay = i;
        this.timeCaptureDelayArray = timeCaptureDelayArray;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CaptureDelayConfiguration) {
                CaptureDelayConfiguration other = (CaptureDelayConfiguration) o;
                if (maxCapturesBeforeDelay == other.maxCapturesBeforeDelay && Intrinsics.areEqual(timeCaptureDelayArray, other.timeCaptureDelayArray)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination of both fields, consistent with equals.
        int i = Integer.hashCode(maxCapturesBeforeDelay) * 31;
        List<Long> delays = timeCaptureDelayArray;
        return i + (delays != null ? delays.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("CaptureDelayConfiguration(maxCapturesBeforeDelay=").append(maxCapturesBeforeDelay)
                .append(", timeCaptureDelayArray=").append(timeCaptureDelayArray).append(")").toString();
    }
}
