// Stand-in for the side SDK's alarm reporting service: logs the alarm through the analytics
// stand-in.
package side.sdk.core

import com.common.analytics.Analytics
import com.common.analytics.AnalyticsParam

object AlarmReporter {
    fun report(charging: Boolean) {
        Analytics.getInstance().onEvent("side小窗_告警", "", AnalyticsParam("charging", charging))
    }
}
