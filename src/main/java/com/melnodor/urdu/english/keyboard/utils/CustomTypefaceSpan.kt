/*
 * Span that sets a chosen typeface on the paint for both drawing and measuring, so measured width
 * matches the drawn text.
 */
package com.melnodor.urdu.english.keyboard.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.StyleSpan

class CustomTypefaceSpan(val typeface: Typeface) : StyleSpan(Typeface.NORMAL) {
    override fun updateDrawState(tp: TextPaint) {
        tp.typeface = typeface
    }

    override fun updateMeasureState(p: TextPaint) {
        p.typeface = typeface
    }
}
