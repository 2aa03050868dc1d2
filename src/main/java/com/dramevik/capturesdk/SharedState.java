package com.dramevik.capturesdk;

public final class SharedState {
    public static String lastValue;
    public static final SharedState INSTANCE = new SharedState();
}
