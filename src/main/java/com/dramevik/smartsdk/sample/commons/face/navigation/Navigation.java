/*
 * Navigation contract: go to a nav destination or to the screen for a ChallengeMode, follow a menu
 * item, go back, or exit the app.
 */
package com.dramevik.smartsdk.sample.commons.face.navigation;

import android.view.MenuItem;

import com.dramevik.smartsdk.sample.commons.face.settings.model.ChallengeMode;

import androidx.navigation.NavDirections;

public interface Navigation {

    void navigate(NavDirections destination);

    void navigate(ChallengeMode challengeMode);

    void navigateByMenuItem(MenuItem item);

    void navigateBack();

    void exitApp();
}
