/*
 * Runs a background loop that takes log messages from a blocking queue and hands each one to the
 * collector, which must be a URTDataCollector, as an MSC log update. A message is applied only
 * while the collector's session has started; otherwise it is taken from the queue and dropped.
 * start raises the running flag before the thread begins, so the loop does not exit at once.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.URTDataCollector;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.URTDataCollectorUpdateMSCLogsClosure;

import java.util.Objects;
import java.util.concurrent.BlockingQueue;

public class LogQueueThread extends Thread {
    public static final String TAG = "g2";

    public BlockingQueue<String> logQueue = null;
    public CaptureMarker collector;
    /**
     * Whether this thread keeps taking messages from the queue
     */
    public boolean running = false;

    public LogQueueThread(BlockingQueue<String> queue, CaptureMarker collector) {
        this.logQueue = queue;
        this.collector = collector;
    }

    @Override
    public void interrupt() {
        // The flag is cleared before interrupting, so when take() is woken with
        // InterruptedException the loop condition is already false and the thread exits instead of
        // waiting again.
        this.running = false;
        super.interrupt();
    }

    @Override
    public synchronized void start() {
        this.running = true;
        super.start();
    }

    @Override
    public void run() {
        while (running) {
            try {
                String message = logQueue.take();
                if (message != null) {
                    // The cast throws ClassCastException if the collector is any other
                    // CaptureMarker, which ends this thread.
                    URTDataCollector dataCollector = (URTDataCollector) collector;
                    Objects.requireNonNull(dataCollector);
                    URTDataCollectorUpdateMSCLogsClosure updateLogs = new URTDataCollectorUpdateMSCLogsClosure(dataCollector, message);
                    if (dataCollector.sessionStarted) {
                        updateLogs.invoke();
                    }
                }
            } catch (InterruptedException e) {
                e.getMessage();
            }
        }
    }
}
