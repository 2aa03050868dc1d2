/*
 * Contracts for the result screens: a failure view showing connection, matching or capture-hint
 * messages, a failure presenter with retry and tutorial actions, and a success presenter with
 * restart.
 */
package com.dramevik.smartsdk.sample.commons.face.result;

public interface Result {

    interface FailureView {

        void showConnectErrorMessage();

        void showMatchingErrorMessage();

        void showFaceCaptureHints();
    }

    interface FailurePresenter {

        void onResume();

        void onTryAgain();

        void onTutorialButtonClicked();
    }

    interface SuccessPresenter {

        void onRestartButtonClicked();

        void onResume();
    }
}
