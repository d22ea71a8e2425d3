/*
 * Rotates guidance through all functions: current takes the POOL_D function with the oldest
 * recorded use, excluding none, and records it at once. On a fresh install every time is 0, so
 * calls return BOOST, then FILE_CLEAN_ALL, and so on in values order.
 */
package com.module

import com.module.guidance.GuidanceManager
import com.module.guidance.GuidancePool
import com.module.usage.UsageRecorder

/** The toolbox's guidance: the least recently used function comes next. */
class BoostFunctionGuidanceManager private constructor() {
    data class Guidance(val function: BoostFunction)

    /** The pick counts as used at once, so the next call hands out another function. */
    fun current(): Guidance? =
        GuidanceManager.pickGuidance(GuidancePool.POOL_D, null)?.also { recordFunction(it.function) }

    /** [function] was shown or done, so [current] moves on to another. */
    fun recordFunction(function: BoostFunction) = UsageRecorder.record(function)

    companion object {
        val instance = BoostFunctionGuidanceManager()
    }
}
