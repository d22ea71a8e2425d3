/*
 * Keeps one receiver for battery broadcasts and turns each broadcast into a BatteryInfo, measured
 * against a baseline level and time. init must run first, because register and unregister go
 * through the stored application context. register drops any earlier receiver and resets the
 * baseline, and read resets it again whenever charging starts or stops.
 */
package side.sdk.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.SystemClock

/**
 * Turns each ACTION_BATTERY_CHANGED broadcast into a [BatteryInfo] for the listener. The level is
 * watched from the first reading, or from the last change between charging and draining.
 */
object BatteryMonitor {
    private const val MINUTE = 60_000L
    /** Charging slower than 1% in this many minutes is too slow. */
    private const val SLOW_CHARGE_MINUTES = 3
    /** Draining more than 1% a minute is too fast. */
    private const val FAST_DRAIN_PERCENT_PER_MINUTE = 1
    private const val DEFAULT_CHARGE_MS_PER_PERCENT = MINUTE
    private const val DEFAULT_DRAIN_MS_PER_PERCENT = 6 * MINUTE

    private var context: Context? = null
    private var receiver: BroadcastReceiver? = null
    private var startLevel = -1
    private var startTime = 0L
    private var startCharging = false

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun register(listener: (BatteryInfo) -> Unit) {
        unregister()
        startLevel = -1
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                listener(read(intent))
            }
        }
        context?.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    fun unregister() {
        receiver?.let { context?.unregisterReceiver(it) }
        receiver = null
    }

    private fun read(intent: Intent): BatteryInfo {
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100).coerceAtLeast(1)
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale
        val charging = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
        val now = SystemClock.elapsedRealtime()
        // A fresh baseline gives moved 0 and minutes 0, so the first reading after a reset or a
        // switch is never abnormal.
        if (startLevel < 0 || charging != startCharging) {
            startLevel = level
            startTime = now
            startCharging = charging
        }
        val elapsed = now - startTime
        val minutes = (elapsed / MINUTE).toInt()
        val moved = if (charging) level - startLevel else startLevel - level
        val abnormal = if (charging) {
            // Example: charging from 50 for 9 minutes and reaching 52 gives moved 2, and 2 * 3 = 6
            // < 9 flags the charge as too slow.
            level < 100 && minutes >= SLOW_CHARGE_MINUTES && moved * SLOW_CHARGE_MINUTES < minutes
        } else {
            minutes >= 1 && moved > minutes * FAST_DRAIN_PERCENT_PER_MINUTE
        }
        // Until the level moves, the fixed rates of 1 minute a percent (charging) and 6 minutes a
        // percent (draining) apply. For example, 600_000 ms for 2 percent gives 300_000 ms a
        // percent.
        val msPerPercent = when {
            moved > 0 -> elapsed / moved
            charging -> DEFAULT_CHARGE_MS_PER_PERCENT
            else -> DEFAULT_DRAIN_MS_PER_PERCENT
        }
        // fullChargeTime prices the percent still missing and remainTime the percent held, both at
        // the same rate; level 40 at 300_000 ms gives 18_000_000 and 12_000_000.
        return BatteryInfo(level, charging, abnormal, moved.coerceAtLeast(0), minutes,
            (100 - level) * msPerPercent, level * msPerPercent)
    }
}
