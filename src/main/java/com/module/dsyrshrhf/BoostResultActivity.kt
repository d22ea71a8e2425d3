/*
 * Shows the result screen after a boost, clean or check function finishes. initView reads the
 * function type, entry source and tip texts from the launching Intent, adds the reported cleaned
 * length to a running total in KvStore, fills the result views and logs analytics. It also picks
 * native and interstitial ad ids per function and cool-down state, and sets up a guidance card
 * that launches another function. For the new-user-guide source the native ad area is hidden, and
 * a CountDownTimer that touches, interstitial callbacks and onPause/onResume stop and restart
 * eventually clicks the enter-home container to close the page.
 */
package com.module.dsyrshrhf

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat

import com.adapi.AdListener
import com.adunit.config.GameParams
import com.adunit.config.GameType
import com.adunit.config.RewardType
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.custom.Ad
import com.base.custom.AdSize
import com.common.ad.AdManager
import com.common.analytics.Analytics
import com.common.analytics.AnalyticsParam
import com.common.ext.ViewExt
import com.common.task.TaskReporter
import com.common.util.display.DisplayUtil
import com.common.util.page.PageTracker
import com.common.util.storage.KvStore
import com.ioaogoasdf.dhdhbxry.basic.BasicActivity
import com.module.BoostFunction
import com.module.CleanOthersItem
import com.module.WindowCallbackWrapper
import com.module.event.FunctionResultEvent
import com.module.event.GuideResultShowEvent
import com.module.function.FunctionLauncher
import com.module.function.FunctionTracker
import com.module.guidance.GuidanceManager
import com.module.guidance.GuidancePool
import com.module.library.constant.BoostResultActivityConstant
import com.module.usage.UsageRecorder

import kotlin.random.Random

import org.greenrobot.eventbus.EventBus

@Route(path = "/fuctionResult/BoostResultActivity")
class BoostResultActivity : BasicActivity() {
    /**
     * Pairs a gradient background with the button text color for the guidance card; initView
     * builds four of these and picks one per guided function.
     */
    data class GuidanceUI(val bg: Drawable,val btnTextColor:Int)
    /**
     * Native ad handed over in NativeAdRunnable's onNative; only the latest delivered ad is kept,
     * and onDestroy destroys it.
     */
    private var mAd: Ad? = null
    /**
     * Function whose result is shown; initView falls back to FILE_CLEAN_ALL when the extra is
     * missing, so it is non-null afterwards, which the later !! uses rely on.
     */
    private var mType: BoostFunction? = null
    /**
     * Entry point of this page, defaulting to FROM_HOME; FROM_NEW_USER_GUIDE switches the layout,
     * the ad handling, the auto-finish timer and the analytics events.
     */
    private var mFromSource: BoostResultActivityConstant.FunctionFrom? = null
    /**
     * Read from the "KEY_IN_COOL_DOWN" extra; when true the cool-tips block is shown and native ad
     * ids come from GameType.NATIVE_COOL instead of NATIVE_RESULT.
     */
    private var mIsInCoolDown = false
    /**
     * Set to true by the interstitial listeners when the ad shows and back to false when it
     * closes.
     */
    private var mIsShowingInsert = false//是否正在显示插屏
    /**
     * Full countdown length in milliseconds (10 s); every restart begins again from this value,
     * not from the time left.
     */
    private val autoFinishDelay: Long = 10000L//自动返回计时器
    /**
     * At most one timer runs, because startAutoFinishCountDown cancels the previous one before
     * replacing it.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Time of the last accepted back-button click, used to ignore repeat clicks within one second.
     */
    private var mLastClickTime: Long = 0
    /**
     * Interstitial ad id chosen in initView together with the native id; it stays empty for
     * function types the selection does not cover and is released in onDestroy.
     */
    private var insertAdId = ""

    /**
     * Main-thread handler that carries the delayed interstitial requests; onDestroy clears it so a
     * pending request cannot run after the activity is gone.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Requests a native ad as wide as containerAd and swaps the delivered view into that
     * container. initView posts it through containerAd.post, so the width is read only once the
     * view is attached rather than while the layout is still being inflated.
     */
    class NativeAdRunnable(private val adId: String, private val activity: BoostResultActivity) : Runnable {
        override fun run() {
            var layoutId = R.layout.ad_idiom_native_answer_result
            // Width is looked up again at run time; this is the reason the runnable is posted to
            // the container instead of being run directly inside initView.
            val width = activity.findViewById<RelativeLayout>(R.id.containerAd).width
            val request = AdManager.buildRequest(
                layoutId,
                AdSize(width, 0),
                null,
                false
            )
            // Of all the listener callbacks, only onNative does anything here; show failures,
            // clicks and closes are ignored.
            AdManager.showAd(activity, adId, object : AdListener {
                override fun onNative(adName: String?, view: View?, ad: Ad?) {
                    // Keeping the ad on the activity lets onDestroy destroy it.
                    activity.mAd = ad
                    view?.run {
                        // Clearing the container first means a second delivery replaces the
                        // earlier ad view instead of stacking beside it.
                        activity.findViewById<RelativeLayout>(R.id.containerAd).removeAllViews()
                        activity.findViewById<RelativeLayout>(R.id.containerAd).addView(this)
                    }
                }

                override fun onAdShow(adName: String?, ad: Ad?) {

                }

                override fun onAdClicked(adName: String?, ad: Ad?) {

                }

                override fun onAdShowFailure(adName: String?, ad: Ad?) {
                }

                override fun onAdRewarded(adName: String?, ad: Ad?) {

                }

                override fun onAdClosed(adName: String?, isFinished: Boolean, ad: Ad?) {

                }
            }, request)
        }

    }


    /**
     * Cancels any running timer and starts a new 10 s countdown with 1 s ticks. Because each call
     * starts over, a touch released 7 s into the countdown pushes the auto-close back to a full 10
     * s from that moment.
     */
    private fun startAutoFinishCountDown() {
        mCountDownTimer?.cancel()
        mCountDownTimer = object : CountDownTimer(autoFinishDelay, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // Reuses the enter-home click path, so an automatic close logs the same analytics
            // event and finishes the activity in the same way a user tap would.
            override fun onFinish() {
                val enterHome = findViewById<LinearLayout>(R.id.containerEnterHome)
                // findViewById returns null when the layout has no such view, and in that case the
                // timer simply ends without doing anything.
                if (enterHome != null) {
                    enterHome.performClick()
                }
            }
        }
        mCountDownTimer?.start()
    }

    /**
     * Always posts GuideResultShowEvent(false), whatever the source, pairing it with the true that
     * initView posts for the new-user guide.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(GuideResultShowEvent(false))
        mAd?.destroy()
        // Releases whatever id was chosen in initView, which may be the empty string for function
        // types with no interstitial mapping.
        AdManager.releaseAd(this.insertAdId)
        // Clears the page name that initView set for the new-user guide.
        PageTracker.setCurrentPage(null)
        // Passing null removes every pending callback and message, including the delayed
        // interstitial request if it has not run yet.
        mHandler.removeCallbacksAndMessages(null)
        mCountDownTimer?.cancel()
    }

    /**
     * Cancel throws away the remaining time, so onResume later starts a fresh full countdown
     * instead of carrying on from where it stopped.
     */
    override fun onPause() {
        super.onPause()
        // 当界面移至后台时，暂停计时。
        mCountDownTimer?.cancel()
    }

    /**
     * Only the new-user-guide path ever starts the timer. The callers are this method, the touch
     * wrapper and the interstitial callbacks, and the last two are installed only on that path.
     */
    override fun onResume() {
        super.onResume()
        // 当界面从后台恢复时，重新判断是否需要启动计时。
        if (mFromSource == BoostResultActivityConstant.FunctionFrom.FROM_NEW_USER_GUIDE) {
            startAutoFinishCountDown()
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_boost_result
    }

    /**
     * Builds the whole page in one pass. It reads the extras, records the cleaned length, binds
     * the texts, logs the show event, picks the ad ids, then branches on the new-user guide,
     * configures the guidance card, and finally notifies trackers and EventBus. Later steps depend
     * on mType and mFromSource being defaulted at the start.
     */
    override fun initView() {
        @Suppress("DEPRECATION")
        mType = intent.getSerializableExtra("key_type") as? BoostFunction
        if (mType == null) {
            mType = BoostFunction.FILE_CLEAN_ALL
        }
        @Suppress("DEPRECATION")
        mFromSource = intent.getSerializableExtra("key_function_from") as? BoostResultActivityConstant.FunctionFrom
        if (mFromSource == null) {
            mFromSource = BoostResultActivityConstant.FunctionFrom.FROM_HOME
        }
        // Adds this run's cleaned length to the stored total. For example, a stored 500 plus an
        // extra of 200 writes back 700; a missing extra adds 0.
        val totalCleanLength: Long =
            KvStore.getInstance().getLong("key_clean_total_length", 0L)
        val cleanLength = intent.getLongExtra("key_clean_length", 0L)
        KvStore.getInstance().putLong(
            "key_clean_total_length",
            cleanLength + totalCleanLength
        )
        // Gates the delayed interstitial in both the new-user and the normal branch.
        val showInsert =
            intent.getBooleanExtra("key_show_interstitial_ad", false)
        mIsInCoolDown =
            intent.getBooleanExtra("KEY_IN_COOL_DOWN", false)
        var title = intent.getStringExtra("key_title")
        val tipsOne = intent.getStringExtra("key_tips_one")
        val tips = intent.getStringExtra("key_value")
        val tipsTwo = intent.getStringExtra("key_tips_two")
        // Ignores clicks that arrive within 1000 ms of the last accepted one. A second tap 400 ms
        // after the first therefore neither logs the back event again nor calls finish again.
        findViewById<ImageView>(R.id.btnBack)?.setOnClickListener {
            if (System.currentTimeMillis() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = System.currentTimeMillis()
            onBackClick()
            finish()
        }
        // Logs the new-user-guide click event with status "进入应用" for every source; this is also
        // the view the countdown clicks when it expires.
        findViewById<LinearLayout>(R.id.containerEnterHome)?.setOnClickListener {
            Analytics.getInstance().onEvent("新人引导_结果_点击", "", AnalyticsParam("status", "进入应用"))
            finish()
        }
        // A missing title extra gives null, which TextView shows as empty text.
        findViewById<TextView>(R.id.boost_title).text = title
       // The prefix view is visible only when "key_value" is non-empty, although the new-user
       // branch later writes its own text into it.
       ViewExt.showIf(
            findViewById<TextView>(R.id.boost_tips_prefix),
            !tips.isNullOrEmpty()
        )
        // In cool-down, llTips is made INVISIBLE, so it keeps its space, and a fixed message is
        // chosen per type. BATTERY_OPTIMIZE, VIRUS, CAMERA_CHECK and ACCOUNT fall into the empty
        // else, so tvCoolTips keeps whatever text the layout gives it.
        if (mIsInCoolDown) {
            findViewById<LinearLayout>(R.id.llTips).visibility = View.INVISIBLE
            findViewById<LinearLayout>(R.id.llCoolTips).visibility = View.VISIBLE
            findViewById<TextView>(R.id.boost_tips).textSize = 28f
            when (mType) {
                BoostFunction.BOOST -> {
                    findViewById<TextView>(R.id.tvCoolTips).text = "内存已优化到最佳"
                }
                BoostFunction.BATTERY_COOL -> {
                    findViewById<TextView>(R.id.tvCoolTips).text = "温度已优化到最佳"
                }
                BoostFunction.FILE_CLEAN_ALL -> {
                    findViewById<TextView>(R.id.tvCoolTips).text = "垃圾已清理干净"
                }
                BoostFunction.FILE_CLEAN_WECHAT -> {
                    findViewById<TextView>(R.id.tvCoolTips).text = "垃圾已清理干净"
                }
                BoostFunction.FILE_CLEAN_TB -> {
                    findViewById<TextView>(R.id.tvCoolTips).text = "垃圾已清理干净"
                }
                BoostFunction.FILE_CLEAN_QQ -> {
                    findViewById<TextView>(R.id.tvCoolTips).text = "垃圾已清理干净"
                }
                BoostFunction.FILE_CLEAN_SHORTVIDEO -> {
                    findViewById<TextView>(R.id.tvCoolTips).text = "垃圾已清理干净"
                }
                BoostFunction.NOTIFICATION -> {
                    findViewById<TextView>(R.id.tvCoolTips).text = "通知已清理干净"
                }
                else -> {}
            }
        } else {
            findViewById<LinearLayout>(R.id.llTips).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llCoolTips).visibility = View.INVISIBLE
            // Size and weight follow "key_value", not the text actually placed in boost_tips: with
            // no value, boost_tips is 30sp bold; with one, it is 15sp normal and the value goes
            // into the prefix view.
            if (tips.isNullOrEmpty()) {
                findViewById<TextView>(R.id.boost_tips).textSize = 30f
                findViewById<TextView>(R.id.boost_tips).typeface = Typeface.defaultFromStyle(
                    Typeface.BOLD)
            } else {
                findViewById<TextView>(R.id.boost_tips).textSize = 15f
                findViewById<TextView>(R.id.boost_tips).typeface = Typeface.defaultFromStyle(
                    Typeface.NORMAL)
            }
            findViewById<TextView>(R.id.boost_tips).text = tipsOne
            findViewById<TextView>(R.id.boost_tips_prefix).text = tips
            findViewById<TextView>(R.id.tvSecondTips).text = tipsTwo
        }
        // Each source with a known label logs "<functionName>_结果_展示" with a source parameter and
        // yields true. The new-user guide instead posts GuideResultShowEvent(true), logs its own
        // event and sets the tracked page. Any other source, including the FROM_HOME default,
        // yields false.
        val success = when (mFromSource) {
            BoostResultActivityConstant.FunctionFrom.FROM_SIDE -> {
                // mType!! cannot fail here because mType was given a default above.
                Analytics.getInstance().onEvent("${mType!!.functionName}_结果_展示", "", AnalyticsParam("source", "应用外"))
                true
            }
            BoostResultActivityConstant.FunctionFrom.FROM_NOTIFICATION_BAR -> {
                Analytics.getInstance().onEvent("${mType!!.functionName}_结果_展示", "", AnalyticsParam("source", "通知栏"))
                true
            }
            BoostResultActivityConstant.FunctionFrom.FROM_PHONE_REPORT -> {
                Analytics.getInstance().onEvent("${mType!!.functionName}_结果_展示", "", AnalyticsParam("source", "手机报告"))
                true
            }
            BoostResultActivityConstant.FunctionFrom.FROM_RESULT_GUIDE -> {
                Analytics.getInstance().onEvent("${mType!!.functionName}_结果_展示", "", AnalyticsParam("source", "结果页"))
                true
            }
            BoostResultActivityConstant.FunctionFrom.FROM_EXIT -> {
                Analytics.getInstance().onEvent("${mType!!.functionName}_结果_展示", "", AnalyticsParam("source", "退出引导"))
                true
            }
            BoostResultActivityConstant.FunctionFrom.FROM_TOOL_BOX -> {
                Analytics.getInstance().onEvent("${mType!!.functionName}_结果_展示", "", AnalyticsParam("source", "工具箱"))
                true
            }
            BoostResultActivityConstant.FunctionFrom.FROM_NEW_USER_GUIDE -> {
                EventBus.getDefault().post(GuideResultShowEvent(true))
                Analytics.getInstance().onEvent("新人引导_手机加速_结果_展示", "")
                PageTracker.setCurrentPage("新人引导结果页")
                true
            }
            else -> {
                false
            }
        }
        // Sources without a label, such as FROM_HOME, log the show event with no source parameter.
        if (!success) {
            Analytics.getInstance().onEvent("${mType?.functionName}_结果_展示", "")
        }
        // Picks the native ad id for this function, from NATIVE_COOL when in cool-down and from
        // NATIVE_RESULT otherwise, and sets insertAdId from INSERT_RESULT as a side effect. For
        // example, BATTERY_COOL outside cool-down gives NATIVE_RESULT_COOL and INSERT_RESULT_COOL.
        // Types not listed give "" and leave insertAdId empty.
        val nid = when (mType) {
            BoostFunction.BOOST -> {
                val nid = if (mIsInCoolDown)
                    GameParams.getAdId(GameType.NATIVE_COOL, RewardType.NATIVE_COOL_SPEED_UP)
                else
                    GameParams.getAdId(GameType.NATIVE_RESULT, RewardType.NATIVE_RESULT_SPEED_UP)
                // BOOST is the only type whose interstitial depends on the source: the new-user
                // guide uses the VIDEO_NEW_USER_GUIDE reward type instead.
                insertAdId = if (mFromSource == BoostResultActivityConstant.FunctionFrom.FROM_NEW_USER_GUIDE){
                    GameParams.getAdId(GameType.INSERT_RESULT, RewardType.VIDEO_NEW_USER_GUIDE)
                }else {
                    GameParams.getAdId(GameType.INSERT_RESULT, RewardType.INSERT_RESULT_SPEED_UP)
                }
                nid
            }
            BoostFunction.BATTERY_COOL -> {
                val nid = if (mIsInCoolDown)
                    GameParams.getAdId(GameType.NATIVE_COOL, RewardType.NATIVE_COOL_COOL)
                else
                    GameParams.getAdId(GameType.NATIVE_RESULT, RewardType.NATIVE_RESULT_COOL)
                insertAdId = GameParams.getAdId(GameType.INSERT_RESULT, RewardType.INSERT_RESULT_COOL)
                nid
            }
            BoostFunction.NOTIFICATION -> {
                val nid = if (mIsInCoolDown)
                    GameParams.getAdId(GameType.NATIVE_COOL, RewardType.NATIVE_COOL_NOTIFICATION)
                else
                    GameParams.getAdId(GameType.NATIVE_RESULT, RewardType.NATIVE_RESULT_NOTIFICATION)
                insertAdId = GameParams.getAdId(GameType.INSERT_RESULT, RewardType.INSERT_RESULT_NOTIFICATION)
                nid
            }
            BoostFunction.FILE_CLEAN_ALL -> {
                val nid = if (mIsInCoolDown)
                    GameParams.getAdId(GameType.NATIVE_COOL, RewardType.NATIVE_COOL_CLEAN)
                else
                    GameParams.getAdId(GameType.NATIVE_RESULT, RewardType.NATIVE_RESULT_CLEAN)
                insertAdId = GameParams.getAdId(GameType.INSERT_RESULT, RewardType.INSERT_RESULT_CLEAN)
                nid
            }
            BoostFunction.FILE_CLEAN_WECHAT -> {
                val nid =  if (mIsInCoolDown)
                    GameParams.getAdId(GameType.NATIVE_COOL, RewardType.NATIVE_COOL_CLEAN_WECHAT)
                else
                    GameParams.getAdId(GameType.NATIVE_RESULT, RewardType.NATIVE_RESULT_CLEAN_WECHAT)
                insertAdId = GameParams.getAdId(GameType.INSERT_RESULT, RewardType.INSERT_RESULT_CLEAN_WECHAT)
                nid
            }
            BoostFunction.FILE_CLEAN_QQ -> {
                val nid = if (mIsInCoolDown)
                    GameParams.getAdId(GameType.NATIVE_COOL, RewardType.NATIVE_COOL_CLEAN_QQ)
                else
                    GameParams.getAdId(GameType.NATIVE_RESULT, RewardType.NATIVE_RESULT_CLEAN_QQ)
                insertAdId = GameParams.getAdId(GameType.INSERT_RESULT, RewardType.INSERT_RESULT_CLEAN_QQ)
                nid
            }
            BoostFunction.FILE_CLEAN_TB -> {
                val nid = if (mIsInCoolDown)
                    GameParams.getAdId(GameType.NATIVE_COOL, RewardType.NATIVE_COOL_CLEAN_TB)
                else
                    GameParams.getAdId(GameType.NATIVE_RESULT, RewardType.NATIVE_RESULT_CLEAN_TB)
                insertAdId = GameParams.getAdId(GameType.INSERT_RESULT, RewardType.INSERT_RESULT_CLEAN_TB)
                nid
            }
            BoostFunction.FILE_CLEAN_SHORTVIDEO -> {
                val nid = if (mIsInCoolDown)
                    GameParams.getAdId(GameType.NATIVE_COOL, RewardType.NATIVE_COOL_SHORT_VIDEO)
                else
                    GameParams.getAdId(GameType.NATIVE_RESULT, RewardType.NATIVE_RESULT_SHORT_VIDEW)
                insertAdId = GameParams.getAdId(GameType.INSERT_RESULT, RewardType.INSERT_RESULT_SHORT_VIDEO)
                nid
            }
            BoostFunction.BATTERY_OPTIMIZE -> {
                val nid = if (mIsInCoolDown)
                    GameParams.getAdId(GameType.NATIVE_COOL, RewardType.NATIVE_COOL_OPTIMIZE)
                else
                    GameParams.getAdId(GameType.NATIVE_RESULT, RewardType.NATIVE_RESULT_OPTIMIZE)
                insertAdId = GameParams.getAdId(GameType.INSERT_RESULT, RewardType.INSERT_RESULT_BATTERY)
                nid
            }
            BoostFunction.VIRUS -> {
                val nid =  if (mIsInCoolDown)
                    GameParams.getAdId(GameType.NATIVE_COOL, RewardType.NATIVE_COOL_VIRUS)
                else
                    GameParams.getAdId(GameType.NATIVE_RESULT, RewardType.NATIVE_RESULT_VIRUS)
                insertAdId = GameParams.getAdId(GameType.INSERT_RESULT, RewardType.INSERT_RESULT_VIRUS)
                nid
            }
            BoostFunction.CAMERA_CHECK -> {
                val nid = if (mIsInCoolDown)
                    GameParams.getAdId(GameType.NATIVE_COOL, RewardType.NATIVE_COOL_CAMERA_CHECK)
                else
                    GameParams.getAdId(GameType.NATIVE_RESULT, RewardType.NATIVE_RESULT_CAMERA_CHECK)
                insertAdId = GameParams.getAdId(GameType.INSERT_RESULT, RewardType.INSERT_RESULT_CAMERA)
                nid
            }
            BoostFunction.ACCOUNT -> {
                val nid = if (mIsInCoolDown)
                    GameParams.getAdId(GameType.NATIVE_COOL, RewardType.NATIVE_COOL_ACCOUNT)
                else
                    GameParams.getAdId(GameType.NATIVE_RESULT, RewardType.NATIVE_RESULT_ACCOUNT)
                insertAdId = GameParams.getAdId(GameType.INSERT_RESULT, RewardType.INSERT_RESULT_ACCOUNT)
                nid
            }
           else -> {
               ""
            }
        }
        // The new-user branch hides the native ad container, so nid is not used here, and shows
        // the enter-home button. It then overwrites the tip texts bound earlier, so a random
        // "performance up" figure replaces any extras.
        if (mFromSource == BoostResultActivityConstant.FunctionFrom.FROM_NEW_USER_GUIDE){
            ViewExt.setShown(findViewById<RelativeLayout>(R.id.containerAd), false)
            ViewExt.setShown(findViewById<LinearLayout>(R.id.containerEnterHome), true)
            ViewExt.setDisplayed(findViewById<TextView>(R.id.boost_title),false)
            findViewById<TextView>(R.id.boost_tips_before).text = "性能提升"
            // nextInt's upper bound is exclusive, so the figure shown is between 8% and 15%.
            findViewById<TextView>(R.id.boost_tips_prefix).text = "${Random.nextInt(8, 16)}%"
            findViewById<TextView>(R.id.boost_tips).text = ""
            findViewById<TextView>(R.id.tvSecondTips).text = "首次优化完成，开始您的清理之旅吧"
            //屏幕点击事件监听
            window.callback = object : WindowCallbackWrapper(window.callback) {
                override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
                    when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                            mCountDownTimer?.cancel()
                        }
                        MotionEvent.ACTION_UP -> {
                            startAutoFinishCountDown()
                        }
                    }
                    // Returning the wrapped callback's result keeps normal touch delivery to the
                    // views.
                    return super.dispatchTouchEvent(event)
                }
            }
            //新人引导插屏
            mHandler.postDelayed({
                if (showInsert) {
                    AdManager.showAd(this, this.insertAdId, object : AdListener {
                        override fun onAdShow(adName: String?, ad: Ad?) {
                            mIsShowingInsert = true
                            // 插屏广告显示时，暂停计时。
                            mCountDownTimer?.cancel()
                        }
                        // If the interstitial cannot be shown, the countdown starts so the page
                        // still closes on its own.
                        override fun onAdShowFailure(adName: String?, ad: Ad?) {
                            startAutoFinishCountDown()
                        }
                        override fun onAdClicked(adName: String?, ad: Ad?) {
                        }

                        override fun onAdRewarded(adName: String?, ad: Ad?) {
                        }

                        override fun onAdClosed(adName: String?, isFinished: Boolean, ad: Ad?) {
                            mIsShowingInsert = false
                            // 插屏关闭后，重新启动计时。
                            startAutoFinishCountDown()
                        }

                        override fun onNative(adName: String?, view: View?, ad: Ad?) {
                        }
                    })
                }
            }, 1000L)
        }else {
            // Normal sources get the native ad in containerAd and the same delayed interstitial.
            // Here the listener only tracks mIsShowingInsert; no timer is ever started on this
            // path, so the cancel finds nothing to stop.
            findViewById<RelativeLayout>(R.id.containerAd).post(NativeAdRunnable(nid, this))
            mHandler.postDelayed({
                if (showInsert) {
                    AdManager.showAd(
                        this,
                        this.insertAdId,
                        object : AdListener {
                            override fun onAdShow(adName: String?, ad: Ad?) {
                                mIsShowingInsert = true
                                mCountDownTimer?.cancel()
                            }
                            override fun onAdShowFailure(adName: String?, ad: Ad?) {
                            }
                            override fun onAdClicked(adName: String?, ad: Ad?) {
                            }
                            override fun onAdRewarded(adName: String?, ad: Ad?) {
                            }
                            override fun onAdClosed(
                                adName: String?,
                                isFinished: Boolean,
                                ad: Ad?
                            ) {
                                mIsShowingInsert = false
                            }
                            override fun onNative(adName: String?, view: View?, ad: Ad?) {
                            }
                        }
                    )
                }
            }, 1000L)
        }
        //前端UI
        val guidance = GuidanceManager.pickGuidance(GuidancePool.POOL_D,mType)
        // Four skins are prepared up front. skinItem1 and skinItem4 are built from the same color
        // arguments, so they look the same.
        val bg1 = getGuidanceViewShapeBg("#80CAFF", "#4FB6FF")
        val btnTextColor1 = Color.parseColor("#1A9FFF")
        val skinItem1 = GuidanceUI(bg1,btnTextColor1)
        val bg2 = getGuidanceViewShapeBg("#FFBF80", "#FF884D")
        val btnTextColor2 = Color.parseColor("#FF6A00")
        val skinItem2 = GuidanceUI(bg2,btnTextColor2)
        val bg3 = getGuidanceViewShapeBg("#8AE6B8", "#45E6B0")
        val btnTextColor3 = Color.parseColor("#41D9A6")
        val skinItem3 = GuidanceUI(bg3,btnTextColor3)
        val bg4 = getGuidanceViewShapeBg("#80CAFF", "#4FB6FF")
        val btnTextColor4 = Color.parseColor("#1A9FFF")
        val skinItem4 = GuidanceUI(bg4,btnTextColor4)
        // Fills the card for the guided function. Clean types and NOTIFICATION use skin 1, BOOST
        // and the two BATTERY types use skin 2, VIRUS and ACCOUNT use skin 3, and CAMERA_CHECK
        // uses skin 4. Random figures use exclusive upper bounds: nextInt(8, 23) shows 8–22,
        // nextInt(5, 19) shows 5–18 and nextInt(20, 61) shows 20–60 minutes.
        when (guidance?.function) {
            BoostFunction.BOOST -> {
                findViewById<CleanOthersItem>(R.id.viewGuidance).setIcon(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_guidance_boost,
                        null
                    )
                )
                findViewById<CleanOthersItem>(R.id.viewGuidance).setTitle("手机运行卡顿")
                findViewById<CleanOthersItem>(R.id.viewGuidance).setContent("可提升${Random.nextInt(8, 23)}%速度")
                findViewById<CleanOthersItem>(R.id.viewGuidance).background = skinItem2.bg
                findViewById<CleanOthersItem>(R.id.viewGuidance).setButton("立即加速",skinItem2.btnTextColor)
            }
            BoostFunction.FILE_CLEAN_WECHAT -> {
                findViewById<CleanOthersItem>(R.id.viewGuidance).setIcon(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_guidance_clean,
                        null
                    )
                )
                findViewById<CleanOthersItem>(R.id.viewGuidance).setTitle("微信垃圾较多")
                findViewById<CleanOthersItem>(R.id.viewGuidance).setContent("可节省${Random.nextInt(8, 23)}%空间")
                findViewById<CleanOthersItem>(R.id.viewGuidance).background = skinItem1.bg
                findViewById<CleanOthersItem>(R.id.viewGuidance).setButton("立即清理",skinItem1.btnTextColor)
            }
            BoostFunction.FILE_CLEAN_QQ -> {
                findViewById<CleanOthersItem>(R.id.viewGuidance).setIcon(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_guidance_clean,
                        null
                    )
                )
                findViewById<CleanOthersItem>(R.id.viewGuidance).setTitle("QQ垃圾较多")
                findViewById<CleanOthersItem>(R.id.viewGuidance).setContent("可节省${Random.nextInt(8, 23)}%空间")
                findViewById<CleanOthersItem>(R.id.viewGuidance).background = skinItem1.bg
                findViewById<CleanOthersItem>(R.id.viewGuidance).setButton("立即清理",skinItem1.btnTextColor)
            }
            BoostFunction.FILE_CLEAN_SHORTVIDEO -> {
                findViewById<CleanOthersItem>(R.id.viewGuidance).setIcon(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_guidance_clean,
                        null
                    )
                )
                findViewById<CleanOthersItem>(R.id.viewGuidance).setTitle("抖音垃圾较多")
                findViewById<CleanOthersItem>(R.id.viewGuidance).setContent("可节省${Random.nextInt(5, 19)}%空间")
                findViewById<CleanOthersItem>(R.id.viewGuidance).background = skinItem1.bg
                findViewById<CleanOthersItem>(R.id.viewGuidance).setButton("立即清理",skinItem1.btnTextColor)
            }
            BoostFunction.FILE_CLEAN_TB -> {
                findViewById<CleanOthersItem>(R.id.viewGuidance).setIcon(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_guidance_clean,
                        null
                    )
                )
                findViewById<CleanOthersItem>(R.id.viewGuidance).setTitle("淘宝缓存垃圾较多")
                findViewById<CleanOthersItem>(R.id.viewGuidance).setContent("可节省${Random.nextInt(5, 19)}%空间")
                findViewById<CleanOthersItem>(R.id.viewGuidance).background = skinItem1.bg
                findViewById<CleanOthersItem>(R.id.viewGuidance).setButton("立即清理",skinItem1.btnTextColor)
            }
            BoostFunction.NOTIFICATION -> {
                findViewById<CleanOthersItem>(R.id.viewGuidance).setIcon(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_guidance_clean,
                        null
                    )
                )
                findViewById<CleanOthersItem>(R.id.viewGuidance).setTitle("干扰通知较多")
                findViewById<CleanOthersItem>(R.id.viewGuidance).setContent("清理可减少干扰")
                findViewById<CleanOthersItem>(R.id.viewGuidance).background = skinItem1.bg
                findViewById<CleanOthersItem>(R.id.viewGuidance).setButton("立即清理",skinItem1.btnTextColor)
            }
            BoostFunction.BATTERY_COOL -> {
                findViewById<CleanOthersItem>(R.id.viewGuidance).setIcon(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_guidance_boost,
                        null
                    )
                )
                findViewById<CleanOthersItem>(R.id.viewGuidance).setTitle("手机出现发热")
                findViewById<CleanOthersItem>(R.id.viewGuidance).setContent("降温可延长使用")
                findViewById<CleanOthersItem>(R.id.viewGuidance).background = skinItem2.bg
                findViewById<CleanOthersItem>(R.id.viewGuidance).setButton("立即降温",skinItem2.btnTextColor)
            }
            BoostFunction.BATTERY_OPTIMIZE -> {
                findViewById<CleanOthersItem>(R.id.viewGuidance).setIcon(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_guidance_boost,
                        null
                    )
                )
                findViewById<CleanOthersItem>(R.id.viewGuidance).setTitle("手机耗电较快")
                findViewById<CleanOthersItem>(R.id.viewGuidance).setContent("可延长${Random.nextInt(20, 61)}分钟")
                findViewById<CleanOthersItem>(R.id.viewGuidance).background = skinItem2.bg
                findViewById<CleanOthersItem>(R.id.viewGuidance).setButton("立即优化",skinItem2.btnTextColor)
            }
            BoostFunction.VIRUS -> {
                findViewById<CleanOthersItem>(R.id.viewGuidance).setIcon(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_guidance_security,
                        null
                    )
                )
                findViewById<CleanOthersItem>(R.id.viewGuidance).setTitle("存在安全威胁")
                findViewById<CleanOthersItem>(R.id.viewGuidance).setContent("检测可保障安全")
                findViewById<CleanOthersItem>(R.id.viewGuidance).background = skinItem3.bg
                findViewById<CleanOthersItem>(R.id.viewGuidance).setButton("立即检测",skinItem3.btnTextColor)
            }
            BoostFunction.CAMERA_CHECK -> {
                findViewById<CleanOthersItem>(R.id.viewGuidance).setIcon(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_guidance_camera,
                        null
                    )
                )
                findViewById<CleanOthersItem>(R.id.viewGuidance).setTitle("存在偷用风险")
                findViewById<CleanOthersItem>(R.id.viewGuidance).setContent("检测摄像头状态")
                findViewById<CleanOthersItem>(R.id.viewGuidance).background = skinItem4.bg
                findViewById<CleanOthersItem>(R.id.viewGuidance).setButton("立即检测",skinItem4.btnTextColor)
            }
            BoostFunction.ACCOUNT -> {
                findViewById<CleanOthersItem>(R.id.viewGuidance).setIcon(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_guidance_security,
                        null
                    )
                )
                findViewById<CleanOthersItem>(R.id.viewGuidance).setTitle("存在泄露风险")
                findViewById<CleanOthersItem>(R.id.viewGuidance).setContent("检测可保障安全")
                findViewById<CleanOthersItem>(R.id.viewGuidance).background = skinItem3.bg
                findViewById<CleanOthersItem>(R.id.viewGuidance).setButton("立即检测",skinItem3.btnTextColor)
            }
            BoostFunction.FILE_CLEAN_ALL -> {
                findViewById<CleanOthersItem>(R.id.viewGuidance).setIcon(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_guidance_clean,
                        null
                    )
                )
                findViewById<CleanOthersItem>(R.id.viewGuidance).setTitle("手机垃圾较多")
                findViewById<CleanOthersItem>(R.id.viewGuidance).setContent("可节省${Random.nextInt(8, 23)}%空间")
                findViewById<CleanOthersItem>(R.id.viewGuidance).background = skinItem1.bg
                findViewById<CleanOthersItem>(R.id.viewGuidance).setButton("立即清理",skinItem1.btnTextColor)
            }
        }
        // On tap it logs a click event: the new-user guide uses a fixed name, and other sources
        // use "<current>_结果_<guided>_点击". It then either asks for notification access or finishes
        // this page and starts the guided function with FROM_RESULT_GUIDE, which makes the next
        // result page log the "结果页" source.
        findViewById<CleanOthersItem>(R.id.viewGuidance).setOnBtnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
               if(mType == null) return
                if (guidance == null) return
                //点击统计
                if (mFromSource == BoostResultActivityConstant.FunctionFrom.FROM_NEW_USER_GUIDE) {
                    Analytics.getInstance()
                        .onEvent("新人引导_结果_点击", "", AnalyticsParam("status", "功能"))
                } else {
                    Analytics.getInstance()
                        .onEvent("${mType!!.functionName}_结果_${guidance.function.functionName}_点击", "")
                }
                //如果为通知功能需要先检测通知权限
                if (guidance.function == BoostFunction.NOTIFICATION) {
                    if (!notificationEnable(this@BoostResultActivity)) {
                        val alertDialog = AlertDialog.Builder(this@BoostResultActivity)
                            .setTitle("权限申请")
                            .setMessage(
                                "请允许《${
                                    getString(com.ioaogoasdf.R.string.shell_app_name)
                                }》使用“应用通知权限”，以保证本功能正常运行"
                            )
                            .setPositiveButton("确定") { _, _ ->
                                this@BoostResultActivity.startActivity(
                                    Intent(
                                        "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"
                                    )
                                )
                            }
                            .setNegativeButton("取消", null)
                            .show()
                        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                            .setTextColor(Color.parseColor("#999999"))
                        //窗口宽度减少10%
                        val window = alertDialog.window
                        val display = window!!.windowManager.defaultDisplay
                        val layoutParams = window.attributes
                        // Sets the dialog to 90% of the display width; on a 1080 px wide display
                        // that gives 972 px.
                        layoutParams.width = (display.width * 0.9).toInt()
                        layoutParams.gravity = Gravity.CENTER
                        window.attributes = layoutParams
                        return
                    }
                }
                finish()
                FunctionLauncher.startFunction(this@BoostResultActivity,guidance.function,BoostResultActivityConstant.FunctionFrom.FROM_RESULT_GUIDE)
            }
        })
        // Uses the same FILE_CLEAN_ALL fallback as the rest of the file, although mType is already
        // non-null by this point.
        FunctionTracker.onFunctionFinished(mType ?: BoostFunction.FILE_CLEAN_ALL)
        when(mType){
            BoostFunction.FILE_CLEAN_ALL -> {
                // Only FILE_CLEAN_ALL reports a task here; every other type reports nothing.
                TaskReporter.report(23)
            }
            else -> {}
        }
        // Usage is recorded for every source except the new-user guide.
        if (mFromSource != BoostResultActivityConstant.FunctionFrom.FROM_NEW_USER_GUIDE) {
            mType?.let {
                UsageRecorder.record(it)
            }
        }
        // FunctionResultEvent is skipped only when both conditions hold: the new-user guide
        // together with BOOST. For example, the new-user guide with BATTERY_COOL still posts it.
        if (!(mFromSource == BoostResultActivityConstant.FunctionFrom.FROM_NEW_USER_GUIDE &&
                mType == BoostFunction.BOOST)) {
            EventBus.getDefault().post(FunctionResultEvent(mType ?: BoostFunction.FILE_CLEAN_ALL))
        }
    }

    /**
     * Logs the same back-click event that btnBack logs, whenever BasicActivity calls this hook.
     */
    override fun initUpLoad() {
        super.initUpLoad()
        onBackClick()
    }

    /**
     * Only logs and never finishes the page. The new-user guide logs status "返回", other sources
     * log a per-type event name, and types not listed log nothing.
     */
    private fun onBackClick(){
        if (mFromSource == BoostResultActivityConstant.FunctionFrom.FROM_NEW_USER_GUIDE){
            Analytics.getInstance().onEvent("新人引导_结果_点击", "", AnalyticsParam("status", "返回"))
        }else {
            when (mType) {
                BoostFunction.BOOST -> {
                    Analytics.getInstance().onEvent("手机加速_结果_返回_点击", "")
                }
                BoostFunction.FILE_CLEAN_ALL -> {
                    Analytics.getInstance().onEvent("垃圾清理_结果_返回_点击", "")
                }
                BoostFunction.FILE_CLEAN_WECHAT -> {
                    Analytics.getInstance().onEvent("微信专清_结果_返回_点击", "")
                }
                BoostFunction.FILE_CLEAN_QQ -> {
                    Analytics.getInstance().onEvent("QQ专清_结果_返回_点击", "")
                }
                BoostFunction.FILE_CLEAN_SHORTVIDEO -> {
                    Analytics.getInstance().onEvent("抖音专清_结果_返回_点击", "")
                }
                BoostFunction.NOTIFICATION -> {
                    Analytics.getInstance().onEvent("通知专清_结果_返回_点击", "")
                }
                BoostFunction.BATTERY_COOL -> {
                    Analytics.getInstance().onEvent("手机降温_结果_返回_点击", "")
                }
                BoostFunction.BATTERY_OPTIMIZE -> {
                    Analytics.getInstance().onEvent("电池优化_结果_返回_点击", "")
                }
                BoostFunction.VIRUS -> {
                    Analytics.getInstance().onEvent("病毒查杀_结果_返回_点击", "")
                }
                BoostFunction.CAMERA_CHECK -> {
                    Analytics.getInstance().onEvent("摄像头检测_结果_返回_点击", "")
                }
                BoostFunction.ACCOUNT -> {
                    Analytics.getInstance().onEvent("泄露检测_结果_返回_点击", "")
                }
                BoostFunction.FILE_CLEAN_TB -> {
                    Analytics.getInstance().onEvent("淘宝专清_结果_返回_点击", "")
                }
                else -> {}
            }
        }
    }
    /**
     * Builds a left-to-right two-color gradient with a 17dp corner radius converted to pixels.
     * Color.parseColor throws IllegalArgumentException on a malformed color string.
     */
    private fun getGuidanceViewShapeBg(colorStart: String,colorEnd: String): GradientDrawable {
        val gd = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor(colorStart),Color.parseColor(colorEnd))
        )
        gd.cornerRadius = DisplayUtil.dp2px(17F)
        return gd
    }
    /**
     * Reads the secure setting that lists enabled notification listener components and matches
     * when that string contains this package name. A missing setting (null) counts as not enabled.
     */
    private fun notificationEnable(context: Activity): Boolean {
        val pkgName = context.packageName
        val flat = Settings.Secure.getString(
            context.contentResolver, "enabled_notification_listeners")
        return flat != null && flat.contains(pkgName)
    }
}
