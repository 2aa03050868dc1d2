/*
 * Holds an integer x and y pair with value equality and copying.
 */
package com.dramevik.biometricsdkuiextensions.model.common

data class Point(val x: Int, val y: Int)
