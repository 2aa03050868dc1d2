package com.jalravik.lkms.android.sdk.lkms_core.utils;

/**
 * A collection of simple methods to perform actions on Strings representing URLs.
 */
public class URLUtils {

	/**
	 * Removes the ending slash of a URL if it is present.
	 *
	 * @param url URL in a String
	 * @return a String
	 */
	public static String removeEndingSlash(String url) {
		// Only one trailing slash is removed: "a//" becomes "a/".
		if (url.endsWith("/")) {
			url = url.substring(0, url.length() - 1);
		}

		return url;
	}

	/**
	 * Adds an ending slash to a URL if it isn't already present.
	 *
	 * @param url input URL
	 * @return a String
	 */
	public static String appendSlash(String url) {
		if (!url.endsWith("/")) {
			url += "/";
		}

		return url;
	}

	/**
	 * Adds a parameter and its value to an URL.
	 *
	 * @param url input URL
	 * @param key parameter name
	 * @param value parameter value
	 * @return a String
	 */
	public static String addParameter(String url, String key, String value) {
		// A "?" anywhere in the URL selects "&". Key and value are appended as given, without
		// encoding.
		boolean firstParameter = url.indexOf("?") == -1;

		if (firstParameter) {
			url += "?";
		} else {
			url += "&";
		}

		url += key + "=" + value;
		return url;
	}

}
