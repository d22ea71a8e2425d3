/*
 * Shows a three-row RecyclerView that uses FlyAnimator as its item animator, and records what each
 * row goes through. Row keeps every animation started on it and every vertical offset set on it,
 * so after the main looper idles the tests can check how a removed row leaves and the path a
 * moving row takes. Rows binds the shared rows list, so each test edits that list and then
 * notifies the adapter.
 */
package com.module.dsyrshrhf

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlyAnimatorTest {
    private val rows = mutableListOf("a", "b", "c")

    /** A row that keeps the animations it was given and the offsets it was drawn at. */
    class Row(context: Context) : TextView(context) {
        val animations = mutableListOf<Animation>()
        // Offsets are kept in call order, so the first and last entries give the start and end of
        // a move.
        val offsets = mutableListOf<Float>()

        override fun startAnimation(animation: Animation) {
            animations.add(animation)
            super.startAnimation(animation)
        }

        override fun setTranslationY(translationY: Float) {
            offsets.add(translationY)
            super.setTranslationY(translationY)
        }
    }

    private inner class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(Row(parent.context).apply { height = 100 }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = rows[position]
        }

        override fun getItemCount() = rows.size
    }

    private val animator = FlyAnimator()

    private fun shownList(): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = Rows()
            itemAnimator = animator
        }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    @Test
    fun removedRowSlidesOutAndTheNextMovesUp() {
        val list = shownList()
        val removed = list.getChildAt(0) as Row
        val next = list.getChildAt(1) as Row
        rows.removeAt(0)
        list.adapter!!.notifyItemRemoved(0)
        shadowOf(Looper.getMainLooper()).idle()
        var finished = false
        // With a listener, isRunning calls back once no animation is left. finished being true
        // shows that every animation ended during the idle.
        animator.isRunning { finished = true }
        assertTrue(removed.animations.single() is TranslateAnimation)
        // The next row is first offset by 100, the removed row's height, and then settles at 0 at
        // its new top.
        assertEquals(100f, next.offsets.first { it != 0f }, 0f)
        assertEquals(0f, next.offsets.last(), 0f)
        assertEquals(2, list.childCount)
        assertEquals(0, next.top)
        assertTrue(finished)
    }

    @Test
    fun changedAndAddedRowsShowOnceWithNoAnimation() {
        val list = shownList()
        rows[0] = "changed"
        list.adapter!!.notifyItemChanged(0)
        rows.add(1, "added")
        list.adapter!!.notifyItemInserted(1)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("changed", "added", "b", "c"), shown.map { (it as TextView).text.toString() })
        // The added row's holder is recyclable again, so no animation still holds it.
        assertTrue(list.getChildViewHolder(shown[1]).isRecyclable)
    }
}
