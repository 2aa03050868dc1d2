package utils;

import log.Log2;

/** Records an analytics event (the app's analytics go to its log). */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * Only logs the event; nothing else records it here.
     */
    public static void trackEvent(String event) {
        Log2.logFormatted("event %s", event);
    }
}
