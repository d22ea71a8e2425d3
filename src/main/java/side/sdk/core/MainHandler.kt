/*
 * Runs tasks on the main looper after a delay, through one shared handler.
 */
package side.sdk.core

import android.os.Handler
import android.os.Looper

object MainHandler {
    private val handler = Handler(Looper.getMainLooper())

    fun postDelayed(delayMillis: Long, task: () -> Unit) {
        handler.postDelayed(task, delayMillis)
    }
}
