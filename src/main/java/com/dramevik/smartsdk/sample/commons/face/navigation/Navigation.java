package com.dramevik.smartsdk.sample.commons.face.navigation;

import android.view.MenuItem;

import com.dramevik.smartsdk.sample.commons.face.settings.model.ChallengeMode;

import d1.t_2;

public interface Navigation {

    void navigate(t_2 destination);

    void navigate(ChallengeMode challengeMode);

    void navigateByMenuItem(MenuItem item);

    void navigateBack();

    void exitApp();
}
