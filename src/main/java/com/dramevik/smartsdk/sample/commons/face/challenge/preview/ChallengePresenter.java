/*
 * Presenter contract tied to a screen lifecycle: created with a Context, then resumed, paused and
 * destroyed.
 */
package com.dramevik.smartsdk.sample.commons.face.challenge.preview;

import android.content.Context;

public interface ChallengePresenter {

    void onCreate(Context context);

    void onResume();

    void onPause();

    void onDestroy();
}
