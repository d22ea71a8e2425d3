/*
 * Stores each function's last-use time in preferences, keyed by its name; guidance picks the
 * smallest.
 */
package com.module.usage

import com.base.core.prefs.Prefs
import com.module.BoostFunction

/** Keeps when each function was last used or shown. */
object UsageRecorder {
    /**
     * Held in memory only, so it starts at 0 in each process and orders records within one
     * process.
     */
    private var latest = 0L

    fun record(function: BoostFunction) {
        // Two records in the same millisecond still keep their order.
        latest = maxOf(System.currentTimeMillis(), latest + 1)
        Prefs.getInstance().putLong(key(function), latest)
    }

    /** 0 for a function never used. */
    fun lastUsed(function: BoostFunction): Long = Prefs.getInstance().getLong(key(function), 0L)

    private fun key(function: BoostFunction) = "key_last_used_${function.functionName}"
}
