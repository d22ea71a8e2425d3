/*
 * Queues removed and moved holders during layout and starts their animations in one batch.
 * animateRemove and animateMove only record holders in the queues, and runPendingAnimations drains
 * them. Each started holder then sits in removeHolders or moveHolders until its animation ends.
 * isRunning stays true while any of the four lists has an entry, so dispatchAnimationsFinished
 * fires only after the last queued or running holder is gone.
 */
package com.module.dsyrshrhf

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Item animator that animates only removals (slide left) and vertical moves. Adds and changes
 * are reported finished at once and return false, so RecyclerView shows them with no animation.
 */
class FlyAnimator : SimpleItemAnimator() {
    /**
     * removeHolders and moveHolders keep holders whose animation is playing. moveAnimators and
     * removeAnimators keep holders queued but not yet started. isRunning reads all four.
     */
    var removeHolders: MutableList<RecyclerView.ViewHolder> = ArrayList()
    var moveHolders: MutableList<RecyclerView.ViewHolder> = ArrayList()
    var moveAnimators: MutableList<RecyclerView.ViewHolder> = ArrayList()
    var removeAnimators: MutableList<RecyclerView.ViewHolder> = ArrayList()


    /**
     * Removals start before moves, and each queue is cleared after its holders are started, so a
     * later call starts only holders queued since then.
     */
    override fun runPendingAnimations() {
        if (!removeAnimators.isEmpty()) {
            for (i in removeAnimators.indices) {
                startRemoveAnimation(i, removeAnimators[i])
            }
            removeAnimators.clear()
        }
        if (!moveAnimators.isEmpty()) {
            for (holder in moveAnimators) {
                startMoveAnimation(holder)
            }
            moveAnimators.clear()
        }
    }

    /**
     * 删除
     */
    private fun startRemoveAnimation(index: Int, holder: RecyclerView.ViewHolder) {
        removeHolders.add(holder)
        // Slides the view 1000 px left over 300 ms. As a view Animation it moves only the drawing,
        // not the view's translation properties.
        val animation = TranslateAnimation(0f, -1000F, 0f, 0f)
        animation.duration = 300
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                dispatchRemoveStarting(holder)
            }

            override fun onAnimationEnd(animation: Animation) {
                removeHolders.remove(holder)
                dispatchRemoveFinished(holder)
                // The holder has already left removeHolders, so this is true only when no other
                // removal or move is running or queued.
                if (!isRunning) {
                    dispatchAnimationsFinished()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        holder.itemView.startAnimation(animation)
    }

    /**
     * 移动动画
     */
    private fun startMoveAnimation(holder: RecyclerView.ViewHolder) {
        moveHolders.add(holder)
        val itemView = holder.itemView
        // Animates from the offset that animateMove set back to 0, so the view glides from its old
        // place to its laid-out one.
        val o = ObjectAnimator.ofFloat(itemView, "translationY", itemView.translationY, 0F)
        o.duration = 500
        o.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                dispatchMoveStarting(holder)
            }

            override fun onAnimationEnd(animation: Animator) {
                dispatchMoveFinished(holder)
                moveHolders.remove(holder)
                if (!isRunning) dispatchAnimationsFinished()
            }
        })
        o.start()
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val itemView = holder.itemView
        // Draws the view at its pre-layout place. For example, fromY 300 and toY 100 give
        // translationY 200, which startMoveAnimation then takes to 0. Horizontal change is
        // ignored.
        itemView.translationY = (fromY - toY).toFloat()
        moveAnimators.add(holder)
        return true
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        removeAnimators.add(holder)
        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // Reported finished at once. Returning false tells RecyclerView that no
        // runPendingAnimations call is needed for this holder.
        dispatchAddFinished(holder)
        return false
    }

    override fun animateChange(oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder, fromLeft: Int, fromTop: Int, toLeft: Int, toTop: Int): Boolean {
        dispatchChangeFinished(oldHolder, true)
        // When the same holder is reused for the change, it is reported only once.
        if (newHolder !== oldHolder) dispatchChangeFinished(newHolder, false)
        return false
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {

    }

    override fun endAnimations() {

    }

    override fun isRunning(): Boolean {
        return !(removeAnimators.isEmpty() && removeHolders.isEmpty() && moveAnimators.isEmpty() && moveHolders.isEmpty())
    }
}
