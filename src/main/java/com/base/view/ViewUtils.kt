/*
 * Toggles a view between visible and gone, and tests visibility; a null view reads as not visible.
 */
package com.base.view

import android.view.View
import com.common.ext.ViewExt

object ViewUtils {
    /** Visible, or gone. */
    fun setVisible(view: View?, visible: Boolean) = ViewExt.setDisplayed(view, visible)

    fun isVisible(view: View?): Boolean = view?.visibility == View.VISIBLE
}
