/*
 * Groups four integers named left, right, top and bottom.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels

data class CordinatesData(
    val left: Int,
    val right: Int,
    val top: Int,
    val bottom: Int
)
