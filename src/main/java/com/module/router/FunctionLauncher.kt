/*
 * Singleton that converts a FunctionEntry.Source to the FunctionFrom of the same name and starts
 * the function.
 */
package com.module.router

import android.app.Activity
import com.module.BoostFunction
import com.module.core.FunctionEntry
import com.module.library.constant.BoostResultActivityConstant

/** The toolbox's name for [com.module.function.FunctionLauncher]. */
class FunctionLauncher private constructor() {
    /**
     * valueOf throws IllegalArgumentException if no FunctionFrom has the source's name.
     */
    fun launch(activity: Activity, function: BoostFunction, source: FunctionEntry.Source) =
        com.module.function.FunctionLauncher.startFunction(activity, function,
            BoostResultActivityConstant.FunctionFrom.valueOf(source.name))

    companion object {
        val instance = FunctionLauncher()
    }
}
