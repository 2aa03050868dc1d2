package com.dramevik.capturesdk;

import java.util.UUID;

/**
 * Groups capture attempts for analytics: attempts made with the same capture options count up in one
 * group; other options, or an attempt after a success, start a new group.
 */
public final class SessionTracker {
    public CaptureAttempt currentAttempt = new CaptureAttempt();
    private int optionsIdentifier;

    public String getAttemptGroupUUID() {
        return currentAttempt.attemptGroupUuid;
    }

    public int getAttemptNumber() {
        return currentAttempt.attemptNumber;
    }

    public void updateSession(int optionsIdentifier) {
        // Other options, or a current attempt numbered 0, start a new group at 1. For example,
        // options 5, 5, 7 give attempts 1 and 2, then 1 in a new group.
        if (optionsIdentifier != this.optionsIdentifier || currentAttempt.attemptNumber == 0) {
            this.optionsIdentifier = optionsIdentifier;
            currentAttempt = new CaptureAttempt(UUID.randomUUID().toString(), 1, System.currentTimeMillis());
        } else {
            currentAttempt.attemptNumber++;
        }
    }
}
