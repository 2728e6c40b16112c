/*
 * Draws one line of text, such as a font glyph, inside the drawable's bounds, in the colour a
 * ColorStateList gives for the drawable's current state. Each setter writes into the shared
 * TextPaint or a field and calls invalidateSelf so the owner redraws. onStateChange picks the
 * colour again from the list whenever the state changes. Intrinsic width comes from measuring the
 * text and intrinsic height from the font metrics, so a host view can size itself to the glyph.
 */
package br.com.gallaren.com.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.TextPaint
import android.util.TypedValue

import kotlin.math.ceil

/**
 * Drawable that draws a short text, such as an icon glyph of the IconAwesome font, in the colour
 * its state list gives for the current state. Its intrinsic size is the text's size.
 */
class IADrawable(private val context: Context) : Drawable() {
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Defaults to a single black colour, which has no states, so isStateful stays false until
     * setTextColor supplies a list that has states.
     */
    private var colors: ColorStateList = ColorStateList.valueOf(Color.BLACK)
    private var alignment = Layout.Alignment.ALIGN_CENTER

    var text: CharSequence? = null
        set(value) {
            field = value
            invalidateSelf()
        }

    var typeface: Typeface?
        get() = paint.typeface
        set(value) {
            paint.typeface = value
            invalidateSelf()
        }

    fun setTextSize(unit: Int, size: Float) {
        // Converts the size to pixels with the display metrics; for example COMPLEX_UNIT_DIP and
        // 24 on a screen of density 2.0 give a text size of 48 px.
        paint.textSize = TypedValue.applyDimension(unit, size, context.resources.displayMetrics)
        invalidateSelf()
    }

    fun setTextAlign(alignment: Layout.Alignment) {
        this.alignment = alignment
        invalidateSelf()
    }

    fun setTextColor(colors: ColorStateList) {
        this.colors = colors
        // Applies the colour for the state already set, so a new list shows at once and not only
        // at the next state change.
        paint.color = colors.getColorForState(state, colors.defaultColor)
        invalidateSelf()
    }

    override fun isStateful(): Boolean = colors.isStateful

    override fun onStateChange(state: IntArray): Boolean {
        val color = colors.getColorForState(state, colors.defaultColor)
        // Returning false when the colour is unchanged tells the framework that no redraw is
        // needed.
        if (color == paint.color) return false
        paint.color = color
        invalidateSelf()
        return true
    }

    /**
     * -1 when there is no text means no intrinsic width; otherwise the measured width is rounded
     * up, so 23.2 px becomes 24.
     */
    override fun getIntrinsicWidth(): Int = text?.let { ceil(paint.measureText(it, 0, it.length)).toInt() } ?: -1

    /**
     * getFontMetricsInt(null) returns the font's recommended line spacing in pixels, so the height
     * depends only on the paint and not on the text.
     */
    override fun getIntrinsicHeight(): Int = paint.getFontMetricsInt(null)

    override fun draw(canvas: Canvas) {
        val value = text ?: return
        val width = paint.measureText(value, 0, value.length)
        // ALIGN_NORMAL puts the text's left edge on the left of the bounds and ALIGN_OPPOSITE puts
        // its right edge on the right. Any other value centres it: with bounds 0..100 and a width
        // of 30, x is 35.
        val x = when (alignment) {
            Layout.Alignment.ALIGN_NORMAL -> bounds.left.toFloat()
            Layout.Alignment.ALIGN_OPPOSITE -> bounds.right - width
            else -> bounds.exactCenterX() - width / 2
        }
        // The baseline that puts the text's middle on the bounds' middle.
        val y = bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2
        canvas.drawText(value, 0, value.length, x, y, paint)
    }

    /**
     * The alpha replaces the alpha channel of the paint's colour, so a later state change that
     * sets a new colour also sets a new alpha.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
