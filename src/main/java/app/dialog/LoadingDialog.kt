/*
 * A non-cancelable dialog that shows only a spinner, with a main-thread timer that closes it after
 * delay milliseconds.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar

/** A loading dialog; once shown it closes itself after the delay unless dismissed before. */
class LoadingDialog(context: Context) : Dialog(context) {
    private val handler = Handler(Looper.getMainLooper())
    private var delay = 10_000
    private val autoDismiss = Runnable { dismiss() }

    init {
        setCancelable(false)
        setContentView(ProgressBar(context))
    }

    /** How long, in milliseconds, the dialog may stay before it closes itself. */
    fun setDelay(delay: Int) {
        // Applies from the next show; a timer already running keeps the old delay.
        this.delay = delay
    }

    override fun show() {
        super.show()
        // Clearing any pending close first means a second show restarts the full delay instead of
        // closing at the first timer.
        handler.removeCallbacks(autoDismiss)
        handler.postDelayed(autoDismiss, delay.toLong())
    }

    override fun dismiss() {
        // Cancelling the timer keeps a stale close from firing after a manual dismiss followed by
        // a later show.
        handler.removeCallbacks(autoDismiss)
        super.dismiss()
    }
}
