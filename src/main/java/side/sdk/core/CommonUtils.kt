/*
 * Formats a duration in whole hours and minutes, converts pixels to dp rounded to the nearest
 * value, and reads the display width in pixels.
 */
package side.sdk.core

import android.content.Context

object CommonUtils {
    /** "1小时5分钟" or "5分钟"; under a minute counts as one. */
    fun formatTime(millis: Long): String {
        val minutes = (millis / 60_000L).coerceAtLeast(1)
        return if (minutes >= 60) "${minutes / 60}小时${minutes % 60}分钟" else "${minutes}分钟"
    }

    /**
     * Adding 0.5 before truncating rounds the result, so 45 px at density 2 gives 23.
     */
    fun px2dp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
