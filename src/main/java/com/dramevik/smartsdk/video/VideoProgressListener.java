/*
 * Receives video generation updates: integer progress, a String result on finish, or a VideoError.
 */
package com.dramevik.smartsdk.video;

public interface VideoProgressListener {
    void onError(VideoError videoError);

    void onFinish(String result);

    void progress(int progress);
}
