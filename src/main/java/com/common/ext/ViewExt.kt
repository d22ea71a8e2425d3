/*
 * Sets a nullable view's visibility from a flag, either to invisible, which keeps its layout
 * space, or to gone, which frees it; null views are ignored.
 */
package com.common.ext

import android.view.View

object ViewExt {
    /** Visible when [show], else invisible. */
    fun showIf(view: View?, show: Boolean) = setShown(view, show)

    /** Visible when [shown], else invisible: the view keeps its room. */
    fun setShown(view: View?, shown: Boolean) {
        view?.visibility = if (shown) View.VISIBLE else View.INVISIBLE
    }

    /** Visible when [displayed], else gone. */
    fun setDisplayed(view: View?, displayed: Boolean) {
        view?.visibility = if (displayed) View.VISIBLE else View.GONE
    }
}
