// Stand-in for the base module's analytics service: forwards each event to the analytics
// stand-in, which writes it to the Android log.
package com.base.analytics

class Analytics private constructor() {
    fun trackEvent(name: String, eventId: String) = com.common.analytics.Analytics.getInstance().onEvent(name, eventId)

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun getInstance(): Analytics = instance
    }
}
