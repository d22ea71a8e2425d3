// Stand-in for the ad network's placement config (it can't be had here): an ad id is made of the
// placement's type and reward names.
package com.adunit.config

object GameParams {
    fun getAdId(type: GameType, reward: RewardType): String = adId(type.name, reward.name)

    fun adId(type: String, reward: String): String = "${type}_$reward".lowercase()
}
