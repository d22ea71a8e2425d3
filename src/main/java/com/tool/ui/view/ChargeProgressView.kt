/*
 * Draws a grey full ring with a coloured arc for a 0–100 level, and tells an optional listener
 * each value it shows. setProgress clamps the level and cancels any pending step. It then either
 * jumps straight to the level or restarts from 0; in that case the step runnable reports, redraws
 * and advances one percent every 20 ms until it reaches the target. Only setProgress and the
 * runnable change progress, target and animating, and onDraw paints progress.
 */
package com.tool.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The battery ring. With anim, [setProgress] counts up from 0 a step at a time, reporting each
 * step; without, it reports the level once.
 */
class ChargeProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    fun interface OnProgressListener {
        fun onProgress(progress: Int, isAnim: Boolean)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 12f
    }
    private val bounds = RectF()
    private var listener: OnProgressListener? = null
    private var progress = 0
    private var target = 0
    private var animating = false

    /**
     * Reports the current value before advancing, so animating to 3 reports 0, 1, 2, 3, and the
     * last report equals target. Reaching the target clears animating.
     */
    private val step = object : Runnable {
        override fun run() {
            show(progress, true)
            if (progress < target) {
                progress++
                postDelayed(this, STEP_MILLIS)
            } else {
                animating = false
            }
        }
    }

    fun setOnProgressListener(listener: OnProgressListener?) {
        this.listener = listener
    }

    fun isAnimating(): Boolean = animating

    fun setProgress(level: Int, anim: Boolean) {
        // Cancelling first keeps a second call from running two step chains at once.
        removeCallbacks(step)
        target = level.coerceIn(0, 100)
        if (anim) {
            animating = true
            progress = 0
            step.run()
        } else {
            animating = false
            progress = target
            show(progress, false)
        }
    }

    private fun show(value: Int, isAnim: Boolean) {
        invalidate()
        listener?.onProgress(value, isAnim)
    }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        paint.color = Color.LTGRAY
        canvas.drawArc(bounds, 0f, 360f, false, paint)
        // At 20 or below the arc is red, so 20 is red and 21 green. The arc starts at the top
        // (-90°) and sweeps 3.6° per percent, so 100 gives a full circle.
        paint.color = if (progress <= 20) Color.RED else Color.GREEN
        canvas.drawArc(bounds, -90f, progress * 3.6f, false, paint)
    }

    private companion object {
        const val STEP_MILLIS = 20L
    }
}
