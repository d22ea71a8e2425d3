/*
 * Drives the list with one Runnable posted every 500 ms on the view's handler. Each step adds the
 * next row and reschedules itself, or stops for the pause or the finish. next, paused and
 * pauseIndex are the shared state. setItems resets all of them, so setPauseIndex must follow
 * setItems and come before the step reaches that index.
 */
package com.tool.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The check list: rows appear one after another, each with a tick. Before the row at the pause
 * index it stops and calls the pause listener until [resume]; after the last row, the finish
 * listener.
 */
class ChargeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var items: List<String> = emptyList()
    private var next = 0
    private var pauseIndex = -1
    private var paused = false
    private var onPauseListener: (() -> Unit?)? = null
    private var onFinishListener: (() -> Unit)? = null

    private val step = Runnable { showNext() }

    init {
        orientation = VERTICAL
    }

    fun setItems(list: List<String>) {
        // Cancelling the pending step stops the previous list from adding rows to the new one.
        removeCallbacks(step)
        removeAllViews()
        items = list
        next = 0
        paused = false
        pauseIndex = -1
        postDelayed(step, STEP_MILLIS)
    }

    fun setPauseIndex(index: Int) {
        pauseIndex = index
    }

    fun setOnPauseListener(listener: () -> Unit?) {
        onPauseListener = listener
    }

    fun setOnFinishListener(listener: () -> Unit) {
        onFinishListener = listener
    }

    /** Goes on after a pause; does nothing while the list is not paused. */
    fun resume() {
        // Ignored unless paused, so a second resume cannot post a second step.
        if (!paused) return
        paused = false
        postDelayed(step, STEP_MILLIS)
    }

    private fun showNext() {
        // Example: items A, B, C with pause index 1 add A, then pause; after resume, B and C
        // follow and finish is called. Clearing pauseIndex keeps the resumed step from pausing
        // again, and an index at or past the size never pauses.
        if (next == pauseIndex && next < items.size) {
            paused = true
            pauseIndex = -1
            onPauseListener?.invoke()
            return
        }
        if (next < items.size) addView(TextView(context).apply { text = "${items[next++]}  ✓" })
        // An empty list adds nothing and calls the finish listener on the first step.
        if (next < items.size) postDelayed(step, STEP_MILLIS) else onFinishListener?.invoke()
    }

    private companion object {
        const val STEP_MILLIS = 500L
    }
}
