/*
 * Shows a sign-in red packet dialog that, on a tap or after a five-second timer, plays a rewarded
 * video ad and then applies a reward chosen by how the ad ended. show starts the timer, and
 * onClick uses the clicked flag so only one ad request runs at a time. showRewardVideoAd wraps the
 * caller's AdListener in RewardAdListener, which also owns the loading dialog. showReward passes
 * the result to RewardManager and then requests a game, leaving the open button disabled unless
 * that request fails.
 */
package app.sign

import android.app.Activity
import android.app.Dialog
import android.os.CountDownTimer
import android.view.View
import com.ioaogoasdf.sign.R
import lib.adsdk.model.AdInfo
import lib.adlistener.RewardListenerAdapter
import lib.game.config.GameParams
import lib.game.config.GameType
import lib.game.config.RewardType
import app.ad.AdManager
import app.dialog.LoadingDialog
import app.common.util.ActivityUtils
import app.stat.Analytics
import app.stat.AnalyticsParam
import app.view.SignGoldRewardDialog

class SignRedDialog(val activity: Activity) : Dialog(activity), View.OnClickListener {
    private var mDialog: SignGoldRewardDialog? = null
    /**
     * Selects applyAutoGame instead of applyGame after a reward succeeds.
     */
    private var auto = false
    /**
     * Sent as the source parameter with the show and click events.
     */
    private var statType = 0
    private var countDownTimer: CountDownTimer? = null

    /**
     * Set by the first onClick and cleared only inside the ad callbacks, so a tap or timer finish
     * during a pending ad is ignored.
     */
    private var clicked = false

    init {
        setContentView(R.layout.dialog_sign_red)
        findViewById<View>(R.id.tv_sign_open).setOnClickListener(this)
    }

    override fun dismiss() {
        // A closed packet no longer opens itself; the next show starts a new timer.
        countDownTimer?.cancel()
        // Any exception from the framework dismiss is swallowed, so dismissAll and the ad
        // callbacks can call this freely.
        try {
            super.dismiss()
        } catch (ignore: Exception) {
        }

    }

    override fun show() {
        // If the window cannot be shown, nothing is reported and no timer starts.
        try {
            super.show()
        } catch (ignore: Exception) {
            return
        }

        Analytics.getInstance().report("签到_红包_展示", "", AnalyticsParam("source", statType))
        // Cancelling first keeps a repeated show from running two timers that would both call
        // onClick.
        countDownTimer?.cancel()
        // Opens the red packet automatically once the five seconds have run out.
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                // Passing null marks the open as automatic, so no click event is reported.
                onClick(null)
            }
        }
        countDownTimer?.start()
    }


    /**
     * Also closes the gold reward dialog when one is held.
     */
    fun dismissAll() {
        dismiss()
        mDialog?.dismiss()
    }

    override fun onClick(v: View?) {
        if (clicked) {
            return
        }
        clicked = true
        countDownTimer?.cancel()

        if (v != null) {
            Analytics.getInstance().report("签到_红包_点击", "", AnalyticsParam("source", statType))
        }

        showRewardVideoAd(activity, GameParams.get(GameType.NEWQIANDAO, RewardType.GOJIHONGBAO),
                object : AdListener {
                    // Closes this dialog before granting type 0; the clicked check lets only the
                    // first callback grant a reward.
                    override fun onFailure() {
                        dismiss()
                        if (clicked) {
                            clicked = false
                            showReward(0)
                        }

                    }

                    override fun onSuccess() {
                        if (clicked) {
                            clicked = false
                            showReward(1)
                        }

                    }
                })
    }

    /**
     * type is 1 when the ad closed with its flag set and 0 on any other ending; the button is
     * disabled before the game request and re-enabled only on its failure while the activity is
     * alive.
     */
    private fun showReward(type: Int) {

        RewardManager.instance.applyReward(type, object : RewardManager.RewardCallback {
            override fun onSuccess(gameCode: String) {
                if (auto) {
                    val tv_sign_open = findViewById<View>(R.id.tv_sign_open)
                    tv_sign_open.isEnabled = false
                    RewardManager.instance.applyAutoGame(object : RewardManager.GameCallback {
                        override fun onFailure() {
                            if (!ActivityUtils.isActivityAlive(activity)) {
                                return
                            }
                            findViewById<View>(R.id.tv_sign_open).isEnabled = true
                        }
                    })
                } else {
                    val tv_sign_open = findViewById<View>(R.id.tv_sign_open)
                    tv_sign_open.isEnabled = false
                    RewardManager.instance.applyGame(object : RewardManager.GameCallback {
                        override fun onFailure() {
                            if (!ActivityUtils.isActivityAlive(activity)) {
                                return
                            }
                            findViewById<View>(R.id.tv_sign_open).isEnabled = true
                        }

                    })
                }

            }

            override fun onFailure(gameCode: String) {

            }
        })
    }

    fun showRewardVideoAd(activity: Activity, adId: String, adListener: AdListener) {
        val loadingDialog = LoadingDialog(activity)
        // The loading dialog stays up until one of the ad callbacks dismisses it.
        loadingDialog.setDelay(Integer.MAX_VALUE)
        loadingDialog.show()

        Analytics.getInstance().report("广告_触发所有广告场景", "30061",
                AnalyticsParam("event_info", adId))
        AdManager.showRewardVideoAd(activity, adId, RewardAdListener(loadingDialog, adListener))

    }

    /**
     * Every callback that ends or shows the ad dismisses the loading dialog; close and show
     * failure each call exactly one AdListener method.
     */
    private class RewardAdListener(private val loadingDialog: LoadingDialog, private val adListener: AdListener) : RewardListenerAdapter() {

        override fun onAdClicked(s: String, adInfo: AdInfo) {

        }

        override fun onAdClosed(s: String, b: Boolean, adInfo: AdInfo) {
            loadingDialog.dismiss()
            // A true flag leads to onSuccess and showReward(1), false to onFailure and
            // showReward(0).
            if (b) {
                adListener.onSuccess()
            } else {
                adListener.onFailure()
            }
        }

        override fun onAdRewarded(s: String, adInfo: AdInfo) {

        }

        override fun onAdShow(s: String, adInfo: AdInfo) {
            loadingDialog.dismiss()
        }

        /**
         * A show failure still ends in onFailure, so the type 0 reward is granted.
         */
        override fun onAdShowFailure(s: String?, adInfo: AdInfo?) {
            loadingDialog.dismiss()
            adListener.onFailure()
        }

        override fun onNative(s: String, view: View, adInfo: AdInfo) {

        }
    }

    interface AdListener {
        fun onSuccess()

        fun onFailure()
    }
}
