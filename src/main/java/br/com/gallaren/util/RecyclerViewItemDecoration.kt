/*
 * Draws a divider drawable beneath each visible RecyclerView child except the last, inset
 * horizontally by margins given in dp.
 */
package br.com.gallaren.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewItemDecoration(
    private val context: Context,
    private val resId: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Resolved once at construction; a resId with no drawable fails here through the non-null
     * assertion.
     */
    private val mDivider: Drawable = ContextCompat.getDrawable(context, resId)!!
    /**
     * Public so callers can change the insets; both margins are read again on every onDraw.
     */
    var leftMarginDP = 16
    var rightMarginDP = 16
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val left = dpToPx(leftMarginDP)
        val right = parent.width - dpToPx(rightMarginDP)

        for (i in 0 until parent.childCount) {
            // no divider below the last visible child
            if (i != parent.childCount - 1) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams

                val bottom = child.bottom + params.bottomMargin
                val top = bottom + mDivider.intrinsicHeight

                // setBounds takes left, top, right and bottom, so the divider starts at the outer
                // edge of the child's bottom margin and extends downward by its intrinsic height.
                mDivider.setBounds(left, bottom, right, top)
                mDivider.draw(canvas)
            }
        }
    }

    /**
     * Rounds dp times density, so 16 dp at density 2.75 gives 44 px; any exception yields 0.
     */
    fun dpToPx(dp: Int): Int {
        return try {
            Math.round(dp * context.resources.displayMetrics.density)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}
