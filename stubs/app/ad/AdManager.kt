// Stand-in for the sign module's ad network, which can't be had here: by default no reward video
// fills and each request ends at once in onAdShowFailure. Only a test's own call sets [fill]; then
// the video shows, rewards and closes finished.
package app.ad

import android.app.Activity
import lib.adlistener.RewardListenerAdapter
import lib.adsdk.model.AdInfo

object AdManager {
    var fill = false

    fun showRewardVideoAd(activity: Activity, adId: String, listener: RewardListenerAdapter) {
        if (!fill) {
            listener.onAdShowFailure(adId, null)
            return
        }
        val info = AdInfo(adId)
        listener.onAdShow(adId, info)
        listener.onAdRewarded(adId, info)
        listener.onAdClosed(adId, true, info)
    }
}
