/*
 * Names the places a function can be started from, for FunctionLauncher.
 */
package com.module.core

object FunctionEntry {
    /** Where a function is started from; the result page's FunctionFrom of the same name. */
    enum class Source {
        /**
         * The name must match a FunctionFrom constant, since com.module.router.FunctionLauncher
         * converts it with valueOf.
         */
        FROM_TOOL_BOX
    }
}
