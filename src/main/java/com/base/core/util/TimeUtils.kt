/*
 * Time helpers: a one-day report period in milliseconds and an hours, minutes and seconds split.
 */
package com.base.core.util

object TimeUtils {
    object Interval {
        /** A new phone report is due once a day. */
        fun getPeriod(): Long = 24 * 60 * 60 * 1000L

        /** Hours, minutes and seconds of [millis], each as two digits. */
        fun splitTime(millis: Long): List<String> {
            // Example: 3723000 ms is 3723 s, which gives 01, 02, 03; hours don't wrap, so 25 hours
            // stays 25.
            val seconds = millis / 1000
            return listOf(seconds / 3600, seconds / 60 % 60, seconds % 60).map { "%02d".format(it) }
        }
    }
}
