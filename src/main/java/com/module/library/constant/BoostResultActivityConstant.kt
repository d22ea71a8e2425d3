/*
 * Lists the places a function can be started from, passed on to the result page.
 */
package com.module.library.constant

object BoostResultActivityConstant {
    /** Where a function was started from; the result page names it in its events. */
    enum class FunctionFrom {
        FROM_HOME,
        FROM_SIDE,
        FROM_NOTIFICATION_BAR,
        FROM_PHONE_REPORT,
        FROM_RESULT_GUIDE,
        FROM_EXIT,
        /**
         * Must keep the same name as the FunctionEntry.Source constant, or valueOf in the router
         * throws.
         */
        FROM_TOOL_BOX,
        FROM_NEW_USER_GUIDE
    }
}
