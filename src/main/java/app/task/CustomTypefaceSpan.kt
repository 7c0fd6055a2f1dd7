/*
 * Sets the span's Typeface on the paint for both drawing and measuring.
 */
package app.task

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Span that applies a custom Typeface to text.
 */
class CustomTypefaceSpan(@JvmField val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = typeface
    }

    /**
     * Measuring uses the same typeface, so the width matches what is drawn.
     */
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
