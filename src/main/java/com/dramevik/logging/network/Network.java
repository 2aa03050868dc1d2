/*
 * Two connection kinds, WIFI and DEFAULT, with no behavior attached here.
 */
package com.dramevik.logging.network;

public enum Network { WIFI, DEFAULT }
