package com.dramevik.capturesdk;

import java.util.UUID;

/**
 * One capture attempt: the group of attempts it belongs to (one group per set of capture options) and
 * its number in the group. The capture delay keeps its history as successes and failures with their time.
 */
public class CaptureAttempt {
    /**
     * These are not final, so the group and the number can change after creation.
     */
    public String attemptGroupUuid;
    public int attemptNumber;
    public final long timestamp;

    public CaptureAttempt() {
        // A new attempt starts a fresh group with number 0, timed now.
        this(UUID.randomUUID().toString(), 0, System.currentTimeMillis());
    }

    public CaptureAttempt(String attemptGroupUuid, int attemptNumber, long timestamp) {
        this.attemptGroupUuid = attemptGroupUuid;
        this.attemptNumber = attemptNumber;
        this.timestamp = timestamp;
    }

    public static final class Success extends CaptureAttempt {
        public Success(long timestamp) {
            // A history entry keeps only its time; its group and number are left blank.
            super("", 0, timestamp);
        }
    }

    public static final class Failure extends CaptureAttempt {
        public Failure(long timestamp) {
            super("", 0, timestamp);
        }
    }
}
