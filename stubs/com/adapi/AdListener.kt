// Stand-in for the ad network's listener (the network can't be had here): the callbacks an ad
// request ends in.
package com.adapi

import android.view.View
import com.base.custom.Ad

interface AdListener {
    fun onNative(adName: String?, view: View?, ad: Ad?)
    fun onAdShow(adName: String?, ad: Ad?)
    fun onAdClicked(adName: String?, ad: Ad?)
    fun onAdShowFailure(adName: String?, ad: Ad?)
    fun onAdRewarded(adName: String?, ad: Ad?)
    fun onAdClosed(adName: String?, isFinished: Boolean, ad: Ad?)
}
