// Stand-in for the ad SDK's ad description (the SDK can't be had here).
package lib.adsdk.model

class AdInfo(val adId: String)
