/*
 * Picks guidance by leaving out type, then taking the function with the smallest stored last-used
 * time; ties go to the first in pool order, and an empty result gives null.
 */
package com.module.guidance

import com.module.BoostFunction
import com.module.BoostFunctionGuidanceManager
import com.module.usage.UsageRecorder

object GuidanceManager {
    /** A guidance to a function of [pool] other than [type], the least recently used first. */
    fun pickGuidance(pool: GuidancePool, type: BoostFunction?): BoostFunctionGuidanceManager.Guidance? =
        pool.functions.filter { it != type }.minByOrNull { UsageRecorder.lastUsed(it) }
            ?.let { BoostFunctionGuidanceManager.Guidance(it) }
}
