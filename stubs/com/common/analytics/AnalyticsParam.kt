// Stand-in for the analytics service's event parameter: a key and its value.
package com.common.analytics

class AnalyticsParam(val key: String, val value: Any?)
