/*
 * True only for a non-null activity that is neither finishing nor destroyed.
 */
package side.sdk.core

import android.app.Activity

object ActivityUtils {
    @JvmStatic
    fun isAlive(activity: Activity?): Boolean = activity != null && !activity.isFinishing && !activity.isDestroyed
}
