/*
 * Drives the sign-in red packet dialog and the tomorrow countdown under Robolectric's paused main
 * looper, advancing time by hand. Rewards are read back from log lines under RewardManager's tag
 * that start with applyReward. The tests check four things: the dialog opens itself unless
 * dismissed first, a tap with an ad filled rewards once with type 1, the open button is disabled
 * and then enabled again over reward round trips, and replacing the countdown silences the old
 * listener.
 */
package app.sign

import android.app.Activity
import android.os.Looper
import android.view.View
import app.ad.AdManager
import com.ioaogoasdf.sign.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignTest {
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun rewards() = ShadowLog.getLogsForTag(RewardManager.TAG).map { it.msg }.filter { it.startsWith("applyReward") }

    private fun dialog() = SignRedDialog(Robolectric.buildActivity(Activity::class.java).setup().get()).apply { show() }

    @Test
    fun redPacketOpensItselfAndRewardsWithoutAnAd() {
        val dialog = dialog()
        // Past the five-second mark the packet has opened itself and logged exactly one reward, of
        // type 0.
        idle(5_100)
        assertEquals(listOf("applyReward type=0"), rewards())
        idle(RewardManager.ROUND_TRIP_MILLIS)
        // One round trip after the reward the open button is still disabled; after a second round
        // trip it is enabled again.
        assertFalse(dialog.findViewById<View>(R.id.tv_sign_open).isEnabled)
        idle(RewardManager.ROUND_TRIP_MILLIS)
        assertTrue(dialog.findViewById<View>(R.id.tv_sign_open).isEnabled)
    }

    @Test
    fun closedPacketDoesNotOpenItself() {
        val dialog = dialog()
        idle(2_000)
        dialog.dismiss()
        idle(6_000)
        assertEquals(emptyList<String>(), rewards())
    }

    @Test
    fun tapOnAFilledVideoRewardsOnce() {
        // AdManager.fill is shared static state, so the finally block resets it for later tests.
        AdManager.fill = true
        try {
            val dialog = dialog()
            dialog.findViewById<View>(R.id.tv_sign_open).performClick()
            idle(6_000)
            assertEquals(listOf("applyReward type=1"), rewards())
        } finally {
            AdManager.fill = false
        }
    }

    @Test
    fun countDownTicksEndsWithZeroAndIsReplaced() {
        val first = mutableListOf<Long>()
        val second = mutableListOf<Long>()
        SignTomorrowCountDown.instance.setDuration(3_000, object : SignTomorrowCountDown.OnCountDownListener {
            override fun onCountDown(millis: Long) {
                first.add(millis)
            }
        })
        idle(1_500)
        val ticked = first.size
        SignTomorrowCountDown.instance.setDuration(2_000, object : SignTomorrowCountDown.OnCountDownListener {
            override fun onCountDown(millis: Long) {
                second.add(millis)
            }
        })
        idle(4_000)
        // Half of the 3_000 ms run holds 2 ticks. Replacing the duration stops the first listener,
        // so its count no longer grows. The 2_000 ms run then delivers 3 ticks, the last of them
        // 0.
        assertEquals(2, ticked)
        assertEquals(ticked, first.size)
        assertEquals(3, second.size)
        assertEquals(0L, second.last())
    }
}
