/*
 * Lists four relative paths to white tutorial GIF files, named for center-to-left,
 * center-to-right, center-to-down and rotating left-right motions.
 */
package com.dramevik.smartsdk.sample.commons.face.challenge;

public interface TutorialUrls {

    String GIF_URL_CENTER_LEFT_WHITE = "tutorial/center_left_white.gif";
    String GIF_URL_CENTER_RIGTH_WHITE = "tutorial/center_right_white.gif";
    String GIF_URL_CENTER_DOWN_WHITE = "tutorial/center_down_white.gif";
    String GIF_URL_LEFT_RIGTH_WHITE = "tutorial/rotating_left_right_white.gif";
}
