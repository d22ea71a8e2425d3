// Stand-in for the sign module's analytics service: forwards each event to the analytics
// stand-in, which writes it to the Android log.
package app.stat

typealias AnalyticsParam = com.common.analytics.AnalyticsParam

class Analytics private constructor() {
    fun report(name: String, eventId: String, vararg params: AnalyticsParam) =
        com.common.analytics.Analytics.getInstance().onEvent(name, eventId, *params)

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun getInstance(): Analytics = instance
    }
}
