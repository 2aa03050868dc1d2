/*
 * Handles the introduction screen's next button by loading the saved settings and navigating to
 * the screen for the stored challenge mode. Settings are loaded again on every click, so a mode
 * saved after construction takes effect on the next click.
 */
package com.dramevik.smartsdk.sample.commons.face.introduction;

import com.dramevik.smartsdk.sample.commons.face.navigation.Navigation;
import com.dramevik.smartsdk.sample.commons.face.settings.storage.FaceAppSettingsStorage;

import kotlin.jvm.internal.Intrinsics;

public final class IntroductionPresenter implements Introduction.Presenter {

    private final FaceAppSettingsStorage settingsStorage;
    private final Navigation navigation;

    public IntroductionPresenter(FaceAppSettingsStorage faceAppSettingsStorage, Navigation navigation) {
        // Null arguments fail here with an exception naming the parameter, rather than later when
        // the button is clicked.
        Intrinsics.checkNotNullParameter(faceAppSettingsStorage, "settingsStorage");
        Intrinsics.checkNotNullParameter(navigation, "navigation");
        this.settingsStorage = faceAppSettingsStorage;
        this.navigation = navigation;
    }

    @Override
    public void onNextButtonClicked() {
        navigateToChallenge();
    }

    private void navigateToChallenge() {
        // load() reads every stored setting but only the mode is used; a stored mode string
        // matching no ChallengeMode constant makes load throw before any navigation happens.
        navigation.navigate(settingsStorage.load().getMode());
    }
}
