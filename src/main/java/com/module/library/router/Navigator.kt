/*
 * Maps route paths to activity class names and starts the matching activity with the bundle as
 * extras.
 */
package com.module.library.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Opens the activity of a @Route path. */
object Navigator {
    private val routes = mapOf(
        "/fuctionResult/BoostResultActivity" to "com.module.dsyrshrhf.BoostResultActivity",
        "/fuctionResult/ResultCoolActivity" to "com.module.dsyrshrhf.ResultCoolActivity"
    )

    fun navigate(activity: Activity, path: String, bundle: Bundle?, requestCode: Int) {
        // An unknown path returns silently and nothing is started.
        val className = routes[path] ?: return
        // Resolved by class name at runtime; a class not declared as an activity makes the start
        // throw ActivityNotFoundException.
        val intent = Intent().setClassName(activity, className)
        bundle?.let { intent.putExtras(it) }
        activity.startActivityForResult(intent, requestCode)
    }
}
