package com.jalravik.mph_bio_sdk.android.sdk.common;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * This interface returns the current object as a {@link JSONObject}
 */

public interface IJson extends Serializable {

    /**
     * @return (@link JSONObject) filled with the current object data
     */
    JSONObject toJson();
}
