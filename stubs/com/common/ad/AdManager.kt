// Stand-in for the ad network, which can't be had here: no ad fills, so every request ends at
// once in onAdShowFailure.
package com.common.ad

import android.app.Activity
import com.adapi.AdListener
import com.base.custom.AdSize

object AdManager {
    class AdRequest(val layoutId: Int, val size: AdSize)

    fun buildRequest(layoutId: Int, size: AdSize, extra: Any?, preload: Boolean) = AdRequest(layoutId, size)

    fun showAd(activity: Activity, adId: String, listener: AdListener, request: AdRequest? = null) {
        listener.onAdShowFailure(adId, null)
    }

    fun releaseAd(adId: String) {
    }
}
