/*
 * Converts dp to pixels with the system resources' density, so 8 dp at density 3 is 24 px.
 */
package com.common.util.display

import android.content.res.Resources

object DisplayUtil {
    fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
