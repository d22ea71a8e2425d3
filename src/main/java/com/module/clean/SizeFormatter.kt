package com.module.clean

class SizeFormatter private constructor() {
    /** Bytes in the largest unit that keeps the number at 1 or more: "512B", "1.5K", "6.0M". */
    fun format(bytes: Long): String {
        var value = bytes.toDouble()
        val units = listOf("K", "M", "G")
        if (value < 1024) return "${bytes}B"
        var unit = 0
        value /= 1024
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return "%.1f%s".format(value, units[unit])
    }

    companion object {
        val instance = SizeFormatter()
    }
}
