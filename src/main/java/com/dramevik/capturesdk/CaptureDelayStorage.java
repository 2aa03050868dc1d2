/*
 * Storage contract for the encoded attempt log that CaptureDelayTracker reads and writes.
 */
package com.dramevik.capturesdk;

import java.util.List;

public interface CaptureDelayStorage {
    void appendAttempt(String str);

    List<String> getPendingAttempts();

    void saveAttempts(List<String> list);
}
