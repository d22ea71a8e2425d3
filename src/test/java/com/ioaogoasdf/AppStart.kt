/*
 * Resolves the launcher activity through the package manager, builds it through the full lifecycle
 * and lets the main looper run for one second. It then walks the visible view tree depth-first and
 * prints every non-empty text.
 */
package com.ioaogoasdf

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app in its host, Robolectric, as the launcher would, and prints the texts its window
 * shows. Run by the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // Without a launch intent there is nothing to start, so it prints a note and returns
        // instead of failing.
        if (launch == null) {
            println("no launcher activity")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(type, Intent(launch)).setup().get()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        println("started ${type.name}")
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        // A view that is not visible ends the walk for its whole subtree, so texts under a hidden
        // parent are never printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
