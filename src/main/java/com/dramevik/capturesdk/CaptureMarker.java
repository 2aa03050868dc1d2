package com.dramevik.capturesdk;

public interface CaptureMarker {
}
