package com.dramevik.capturesdk;

public interface Marker {
}
