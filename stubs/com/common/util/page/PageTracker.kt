// Stand-in for the page tracking service, which can't be had here: forwards the current page to
// the analytics stand-in.
package com.common.util.page

import com.common.analytics.Analytics
import com.common.analytics.AnalyticsParam

object PageTracker {
    fun setCurrentPage(page: String?) {
        Analytics.getInstance().onEvent("页面_当前", "", AnalyticsParam("page", page))
    }
}
