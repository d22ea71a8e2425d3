// Stand-in for the analytics service, which can't be had here: each event is written to the
// Android log as one line, its name and params, nothing more. The other analytics stand-ins
// forward to this one.
package com.common.analytics

import android.util.Log

class Analytics private constructor() {
    fun onEvent(name: String, eventId: String, vararg params: AnalyticsParam) {
        val parts = listOf(name, eventId) + params.map { "${it.key}=${it.value}" }
        Log.i(TAG, parts.filter { it.isNotEmpty() }.joinToString(" "))
    }

    companion object {
        const val TAG = "Analytics"
        private val instance = Analytics()

        @JvmStatic
        fun getInstance(): Analytics = instance
    }
}
