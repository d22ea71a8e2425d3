/*
 * A small white-on-red rounded text badge, styled in init, with a pulse animation that starts on
 * demand.
 */
package com.module.syrsyfdhcdvvv.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatTextView
import com.common.util.display.DisplayUtil

/** The red badge on a toolbox entry. */
class MenuBadgeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        setTextColor(Color.WHITE)
        textSize = 10f
        val horizontal = DisplayUtil.dp2px(6f).toInt()
        val vertical = DisplayUtil.dp2px(2f).toInt()
        // 6 dp at the sides and 2 dp at top and bottom keep short counts pill-shaped.
        setPadding(horizontal, vertical, horizontal, vertical)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#FF4D4F"))
            // 8 dp corners on the padded background.
            cornerRadius = DisplayUtil.dp2px(8f)
        }
    }

    /** A gentle pulse that keeps drawing the eye to the badge. */
    fun startBadgeAnimation() {
        // Scales around the view's center, with the pivot at 0.5 of its own size, up to 115
        // percent.
        startAnimation(ScaleAnimation(1f, 1.15f, 1f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 600
            repeatMode = Animation.REVERSE
            // Reverse repeat makes each 600 ms grow followed by a 600 ms shrink, and infinite
            // repeats keep it going until the animation is cleared or replaced.
            repeatCount = Animation.INFINITE
        })
    }
}
