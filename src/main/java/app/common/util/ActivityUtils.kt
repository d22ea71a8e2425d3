/*
 * Reports whether an activity is still alive by delegating to side.sdk.core.ActivityUtils.isAlive.
 */
package app.common.util

import android.app.Activity

object ActivityUtils {
    fun isActivityAlive(activity: Activity?): Boolean = side.sdk.core.ActivityUtils.isAlive(activity)
}
