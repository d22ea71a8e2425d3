/*
 * Keeps one shared countdown, reached through instance, that reports the remaining milliseconds to
 * a listener about once a second and zero when it ends.
 */
package app.sign

import android.os.CountDownTimer

class SignTomorrowCountDown {

    interface OnCountDownListener {
        fun onCountDown(millis: Long)
    }

    private var mOnCountDownListener: OnCountDownListener? = null

    private var countDownTimer: CountDownTimer? = null

    /**
     * Last reported remaining time; zero when reset or finished.
     */
    private var current: Long = 0

    fun setDuration(duration: Long, onCountDownListener: OnCountDownListener?) {
        // The old timer is cancelled so only one countdown runs, and the listener is replaced even
        // for a zero duration.
        mOnCountDownListener = onCountDownListener
        countDownTimer?.cancel()
        // A zero duration only resets current and does not notify the listener.
        if (duration == 0L) {
            current = 0
            return
        }
        countDownTimer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                current = millisUntilFinished
                mOnCountDownListener?.onCountDown(current)
            }

            override fun onFinish() {
                current = 0
                mOnCountDownListener?.onCountDown(current)
            }
        }
        countDownTimer?.start()
    }

    companion object {

        val instance: SignTomorrowCountDown by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SignTomorrowCountDown() }
    }
}
