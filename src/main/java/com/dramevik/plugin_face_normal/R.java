package com.dramevik.plugin_face_normal;

public final class R {
    private R() {
    }
}
