// Stand-in for the reward and game server, which can't be had here. It answers after a short
// round trip: a reward is granted with a game code, and no game can start, so every game request
// fails. Each call is written to the Android log, tag RewardManager.
package app.sign

import android.os.Handler
import android.os.Looper
import android.util.Log

class RewardManager private constructor() {
    interface RewardCallback {
        fun onSuccess(gameCode: String)
        fun onFailure(gameCode: String)
    }

    interface GameCallback {
        fun onFailure()
    }

    private val handler = Handler(Looper.getMainLooper())

    fun applyReward(type: Int, callback: RewardCallback) {
        Log.i(TAG, "applyReward type=$type")
        handler.postDelayed({ callback.onSuccess("sign_reward_$type") }, ROUND_TRIP_MILLIS)
    }

    fun applyGame(callback: GameCallback) = failGame("applyGame", callback)

    fun applyAutoGame(callback: GameCallback) = failGame("applyAutoGame", callback)

    private fun failGame(call: String, callback: GameCallback) {
        Log.i(TAG, call)
        handler.postDelayed({ callback.onFailure() }, ROUND_TRIP_MILLIS)
    }

    companion object {
        const val TAG = "RewardManager"
        const val ROUND_TRIP_MILLIS = 300L
        val instance = RewardManager()
    }
}
