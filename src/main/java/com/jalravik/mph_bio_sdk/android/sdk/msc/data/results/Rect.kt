package com.jalravik.mph_bio_sdk.android.sdk.msc.data.results

/**
 * Rect is used to represent a rectangular area
 * @property x: x is the x coordinate of the rectangle.
 * @property y: y is the y coordinate of the rectangle.
 * @property width: width of the rectangle.
 * @property height: height of the rectangle.
 */
data class Rect(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int
)
