// Stand-in for the task reporting service, which can't be had here: forwards each report to the
// analytics stand-in.
package com.common.task

import com.common.analytics.Analytics
import com.common.analytics.AnalyticsParam

object TaskReporter {
    fun report(taskId: Int) {
        Analytics.getInstance().onEvent("任务_上报", "", AnalyticsParam("task", taskId))
    }
}
