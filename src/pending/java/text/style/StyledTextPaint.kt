/*
 * A TextPaint that caches the last decoration, shadow and draw style, so setters skip redundant
 * changes. Brush and color are applied through a PaintDelegate that wraps this paint. Passing null
 * to any of the three setters leaves the paint unchanged.
 */
package text.style

import android.graphics.Paint
import android.support.v4.media.a_2
import android.text.TextPaint
import colors.ColorUtils
import decoration.TextDecoration
import drawing.Fill
import drawing.Stroke
import geometry.Size
import graphics.Brush
import graphics.Color
import graphics.PaintDelegate
import graphics.Shadow
import graphics.ShaderBrush
import graphics.SolidBrush

/**
 * TextPaint that applies brushes, colors, draw styles, shadows and text decorations,
 * routing paint state through a [PaintDelegate].
 */
class StyledTextPaint(density: Float) : TextPaint(Paint.ANTI_ALIAS_FLAG) {
    init {
        this.density = density
    }

    @JvmField
    val paintDelegate = PaintDelegate(this)

    @JvmField
    var textDecoration: TextDecoration = TextDecoration.None

    @JvmField
    var shadow: Shadow = Shadow.None

    @JvmField
    var drawStyle: a_2? = null

    /**
     * The brush is applied only when a solid brush has a specified color or a shader brush has a
     * specified size. A NaN alpha keeps the delegate's current alpha; otherwise alpha is clamped,
     * so 1.5 becomes 1. A null brush clears the shader. Any other brush leaves the paint as it is.
     */
    fun applyBrush(brush: Brush?, size: Long, alpha: Float) {
        if (brush is SolidBrush && brush.color != Color.Unspecified ||
            brush is ShaderBrush && size != Size.Unspecified
        ) {
            val targetAlpha = if (alpha.isNaN()) {
                paintDelegate.alpha
            } else {
                alpha.coerceIn(0f, 1f)
            }
            brush?.applyTo(targetAlpha, size, paintDelegate)
        } else if (brush == null) {
            paintDelegate.shader = null
        }
    }

    fun applyColor(color: Long) {
        if (color != Color.Unspecified) {
            // Clear any shader so the plain color is drawn.
            paintDelegate.color = color
            paintDelegate.shader = null
        }
    }

    fun setDrawStyle(drawStyle: a_2?) {
        drawStyle ?: return

        // An equal style is skipped, so the stroke settings are not rewritten.
        if (drawStyle != this.drawStyle) {
            this.drawStyle = drawStyle
            // Draw styles other than Fill and Stroke are recorded but do not change the paint.
            if (drawStyle == Fill) {
                // 0 selects the fill style
                paintDelegate.style = 0
            } else if (drawStyle is Stroke) {
                // 1 selects the stroke style
                paintDelegate.style = 1
                paintDelegate.internalPaint.strokeWidth = drawStyle.width
                paintDelegate.internalPaint.strokeMiter = drawStyle.miter
                paintDelegate.strokeJoin = drawStyle.join
                paintDelegate.strokeCap = drawStyle.cap
                // Any path effect left from earlier is cleared so the stroke draws solid.
                paintDelegate.internalPaint.pathEffect = null
            }
        }
    }

    fun setShadow(shadow: Shadow?) {
        shadow ?: return

        if (this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == Shadow.None) {
                clearShadowLayer()
            } else {
                // Paint.setShadowLayer removes the shadow when the radius is 0. A radius of 0 is
                // therefore replaced with Float.MIN_VALUE, which keeps a sharp shadow.
                setShadowLayer(
                    if (shadow.radius == 0f) {
                        Float.MIN_VALUE
                    } else {
                        shadow.radius
                    }, shadow.offset.x, shadow.offset.y, ColorUtils.toArgb(shadow.color)
                )
            }
        }
    }

    fun setTextDecoration(textDecoration: TextDecoration?) {
        textDecoration ?: return

        if (this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration
            // Both flags are recomputed from the combined decoration, so a value that holds both
            // Underline and LineThrough turns on both.
            isUnderlineText = (textDecoration.contains(TextDecoration.Underline))
            isStrikeThruText = (textDecoration.contains(TextDecoration.LineThrough))
        }
    }
}
