/*
 * Builds solid rounded-rectangle GradientDrawables, with or without a stroke border.
 */
package app.ui.view.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object DrawableFactory {
    fun roundRect(color: Int, radius: Float): Drawable = GradientDrawable().apply {
        setColor(color)
        cornerRadius = radius
    }

    /**
     * The cast holds because roundRect always builds a GradientDrawable.
     */
    fun strokeRoundRect(color: Int, radius: Float, strokeWidth: Int, strokeColor: Int): Drawable =
        (roundRect(color, radius) as GradientDrawable).apply { setStroke(strokeWidth, strokeColor) }
}
