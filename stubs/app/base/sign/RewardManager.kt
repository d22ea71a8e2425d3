// Stand-in for the reward server's exchange controller, which can't be had here: a check is
// written to the Android log, tag RewardManager, and nothing more.
package app.base.sign

import android.util.Log

class RewardManager private constructor() {
    class Controller {
        fun check() {
            Log.i(app.sign.RewardManager.TAG, "check")
        }
    }

    private val controller = Controller()

    fun getController(): Controller? = controller

    companion object {
        private val instance = RewardManager()

        @JvmStatic
        fun getInstance(): RewardManager = instance
    }
}
