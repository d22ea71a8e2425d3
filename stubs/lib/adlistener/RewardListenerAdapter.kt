// Stand-in for the ad SDK's reward video listener (the SDK can't be had here): every callback
// does nothing until overridden.
package lib.adlistener

import android.view.View
import lib.adsdk.model.AdInfo

open class RewardListenerAdapter {
    open fun onAdClicked(s: String, adInfo: AdInfo) {}
    open fun onAdClosed(s: String, b: Boolean, adInfo: AdInfo) {}
    open fun onAdRewarded(s: String, adInfo: AdInfo) {}
    open fun onAdShow(s: String, adInfo: AdInfo) {}
    open fun onAdShowFailure(s: String?, adInfo: AdInfo?) {}
    open fun onNative(s: String, view: View, adInfo: AdInfo) {}
}
