/*
 * Serializable marker type for identification options; it declares no methods.
 */
package com.jalravik.mph_bio_sdk.android.sdk.morpholite.data;

import java.io.Serializable;

public interface IIdentificationOptions extends Serializable {

}
