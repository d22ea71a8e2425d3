/*
 * Singleton that formats byte counts as B, K, M or G with one decimal.
 */
package com.module.clean

class SizeFormatter private constructor() {
    /** Bytes in the largest unit that keeps the number at 1 or more: "512B", "1.5K", "6.0M". */
    fun format(bytes: Long): String {
        if (bytes < 1024) return "${bytes}B"
        var value = bytes / 1024.0
        var unit = 0
        // Stops at G: 1536 gives 1.5K, 6291456 gives 6.0M, and 2 TiB gives 2048.0G.
        while (value >= 1024 && unit < 2) {
            value /= 1024
            unit++
        }
        return "%.1f%s".format(value, "KMG"[unit])
    }

    companion object {
        val instance = SizeFormatter()
    }
}
