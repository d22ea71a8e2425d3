/*
 * Pools of functions that guidance can lead to; POOL_D holds all of them, in BoostFunction.values
 * order.
 */
package com.module.guidance

import com.module.BoostFunction

/** The functions a guidance may lead to. */
enum class GuidancePool(val functions: List<BoostFunction>) {
    POOL_D(BoostFunction.values)
}
