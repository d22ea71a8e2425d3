// Stand-in for the side SDK's event tracking service: forwards each event to the analytics
// stand-in, which writes it to the Android log.
package side.sdk.core

import com.common.analytics.Analytics
import com.common.analytics.AnalyticsParam

object EventTracker {
    fun track(name: String, vararg params: EventParam) {
        Analytics.getInstance().onEvent(name, "", *params.map { AnalyticsParam(it.key, it.value) }.toTypedArray())
    }

    /** The source a scene is reported under: the scene id itself here. */
    fun getSource(sceneId: String): String = sceneId
}
