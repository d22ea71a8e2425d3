package com.ioaogoasdf.data

/**
 * An amount that coins can be exchanged for: the coins it costs, how many exchanges are left, and
 * how many days in a row one must sign in first (0 for none).
 */
open class AmountType(
    var amount: Float = 0f,
    var needSignDay: Int = 0,
    var coinAmount: Int = 0,
    var times: Int = 0
)
