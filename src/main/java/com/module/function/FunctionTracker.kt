/*
 * Posts a FunctionFinishEvent on the default EventBus when a function finishes.
 */
package com.module.function

import com.module.BoostFunction
import com.module.event.FunctionFinishEvent
import org.greenrobot.eventbus.EventBus

object FunctionTracker {
    fun onFunctionFinished(function: BoostFunction) {
        EventBus.getDefault().post(FunctionFinishEvent(function))
    }
}
