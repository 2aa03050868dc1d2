/*
 * Presenter contract for an introduction screen whose only action is the next button.
 */
package com.dramevik.smartsdk.sample.commons.face.introduction;

public interface Introduction {

    interface Presenter {

        void onNextButtonClicked();
    }
}
