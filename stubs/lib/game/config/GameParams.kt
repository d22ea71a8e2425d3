// Stand-in for the ad SDK's placement config (the SDK can't be had here): forwards to the other
// placement config stand-in, which makes an ad id of the type and reward names.
package lib.game.config

enum class GameType { NEWQIANDAO }

enum class RewardType { GOJIHONGBAO }

object GameParams {
    fun get(type: GameType, reward: RewardType): String = com.adunit.config.GameParams.adId(type.name, reward.name)
}
