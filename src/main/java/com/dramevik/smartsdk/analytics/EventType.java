/*
 * Names the analytics event kinds. Each constant carries a string identical to its own name, which
 * getEventName returns for use in reports.
 */
package com.dramevik.smartsdk.analytics;

public enum EventType {
    LICENSE_CREATION("LICENSE_CREATION"),
    LICENSE_VALIDATION("LICENSE_VALIDATION"),
    CAPTURE("CAPTURE"),
    AUTHENTICATION("AUTHENTICATION"),
    IDENTIFICATION("IDENTIFICATION"),
    ENCODING("ENCODING"),
    COMPRESSION("COMPRESSION"),
    ESF("ESF"),
    ESF_VIDEO("ESF_VIDEO");

    private final String eventName;

    EventType(String str) {
        this.eventName = str;
    }


    public final String getEventName() {
        return this.eventName;
    }
}
