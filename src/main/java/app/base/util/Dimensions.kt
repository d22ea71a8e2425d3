/*
 * Converts dp to pixels at the screen density; the Int form rounds, so 3 at density 2.625 gives 8.
 */
package app.base.util

import com.common.util.display.DisplayUtil

/** Density-independent pixels to pixels. */
val Float.dp: Float
    get() = DisplayUtil.dp2px(this)

val Int.dp: Int
    get() = (DisplayUtil.dp2px(toFloat()) + 0.5f).toInt()
