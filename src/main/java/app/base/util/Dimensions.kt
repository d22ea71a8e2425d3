package app.base.util

import android.content.res.Resources

/** Density-independent pixels to pixels. */
val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
