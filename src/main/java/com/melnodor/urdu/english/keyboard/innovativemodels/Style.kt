/*
 * Pairs an IntRange with font, text-color and text-size resource ids.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels

data class Style(
    val range: IntRange,
    val fontRes: Int,
    val textColorRes: Int,
    val textSizeRes: Int
)
