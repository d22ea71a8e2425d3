/*
 * Drives a toolbox screen of tool entries, each launching a function through FunctionLauncher, and
 * overlays up to two animated guidance badges on those entries. Two slots, primaryFunctionState
 * and secondaryFunctionState, each hold a guidance popped from BoostFunctionGuidanceManager. For
 * the scan-based cleaners, a badge appears 10 seconds later if a finished scan is at or above the
 * size threshold, or appears through scanListener once a scan started here completes. When a
 * function finishes, through FunctionFinishEvent or a scan below the threshold, its badge is
 * hidden and its slot is refilled with the next popped guidance. A phone-report entry switches
 * between a countdown to the next report period and a "查看报告" badge, based on the install time and
 * a read flag kept in Prefs.
 */
package com.module.syrsyfdhcdvvv

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.analytics.Analytics
import com.base.core.AppContext
import com.base.core.prefs.Prefs
import com.base.core.util.Logger
import com.base.core.util.TimeUtils
import com.base.view.ViewUtils
import com.ioaogoasdf.dhdhbxry.basic.BasicFragment
import com.module.BoostFunction
import com.module.BoostFunctionGuidanceManager
import com.module.clean.SizeFormatter
import com.module.clean.result.ScanResult
import com.module.clean.scan.ScanManager
import com.module.core.FunctionEntry
import com.module.core.eventbus.EventBusHelper
import com.module.event.FunctionFinishEvent
import com.module.event.NotificationCountEvent
import com.module.router.FunctionLauncher
import com.module.syrsyfdhcdvvv.dialog.ReportDialog
import com.module.syrsyfdhcdvvv.event.ReportEvent
import com.module.syrsyfdhcdvvv.event.ReportStateChangeEvent
import com.module.syrsyfdhcdvvv.util.StorageUtils
import com.module.syrsyfdhcdvvv.view.MenuBadgeTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.ceil
import kotlin.random.Random

/**
 * Registered with ARouter under this path so it can be built by route. The fragment inflates
 * fragment_tool_box and has three EventBus subscriber methods, all delivered on the main thread.
 */
@Route(path = "/toolbox/ToolsBoxFragment")
class ToolBoxFragment : BasicFragment() {

    //倒计时
    private var countDownTimer: CountDownTimer? = null

    /**
     * Set when the clStorageManagerB entry opens system storage settings, and reset in onResume.
     * This logs the return from settings once for each tap.
     */
    private var returnedFromSettings = false

    /**
     * First guidance slot: the function whose badge this screen shows or is waiting to show, or
     * null when popGuidanceFunction had nothing. It is checked first in handleFunctionFinished and
     * refilled there when its function finishes.
     */
    private var primaryFunctionState: BoostFunctionGuidanceManager.Guidance? = null

    /**
     * Second guidance slot, filled after the first in initOther. handleFunctionFinished checks it
     * only when the finished function does not match the first slot.
     */
    private var secondaryFunctionState: BoostFunctionGuidanceManager.Guidance? = null

    /**
     * Latest count from NotificationCountEvent. It stays 0 until an event arrives, and a value of
     * 0 or less makes NOTIFICATION guidance finish at once instead of showing a badge.
     */
    private var notificationCount: Int = 0

    //扫描垃圾大于阈值出现引导
    private val sizeThreshold = 5 * 1024 * 1024

    //引导等待时长
    private val postDelay = 10 * 1000L

    /**
     * Runs the delayed badge displays on the main thread. onDestroy removes all of its pending
     * posts, so none of them calls requireView after the fragment is destroyed.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Receives results for scans that popGuidanceFunction started when a scan had not finished
     * yet. It is added in initMain and removed in onDestroy.
     */
    private val scanListener = object : ScanManager.ScanListener {

        // Acts only on FILE_CLEAN_ALL, WECHAT, SHORTVIDEO and TB, and only when that function sits
        // in one of the two slots. A size below sizeThreshold is treated as finished, which hides
        // the badge and refills the slot. A larger size shows on its badge right away, without the
        // 10-second delay used in popGuidanceFunction.
        override fun onScanResult(function: BoostFunction, scanResult: ScanResult) {
            when (function) {
                BoostFunction.FILE_CLEAN_ALL -> {
                    //检查等待显示
                    if (primaryFunctionState?.function != function && secondaryFunctionState?.function != function) {
                        return
                    }
                    // The size comes from ScanManager for this function, not from scanResult. For
                    // example, 3,000,000 is below 5 * 1024 * 1024 = 5,242,880 and finishes the
                    // guidance.
                    val totalSize = ScanManager.instance.getSize(BoostFunction.FILE_CLEAN_ALL)
                    if (totalSize < sizeThreshold) {
                        handleFunctionFinished(BoostFunction.FILE_CLEAN_ALL)
                        return
                    }
                    // When the fragment has no view, nothing is posted and the result is dropped.
                    // Otherwise the badge update runs later on that view's message queue.
                    view?.findViewById<MenuBadgeTextView>(R.id.badgeCleanAll)?.post {
                        requireView().findViewById<MenuBadgeTextView>(R.id.badgeCleanAll).run {
                            ViewUtils.setVisible(this, true)
                            text = SizeFormatter.instance.format(totalSize)
                            startBadgeAnimation()
                        }
                    }
                }
                BoostFunction.FILE_CLEAN_WECHAT -> {
                    //检查等待显示
                    if (primaryFunctionState?.function != function && secondaryFunctionState?.function != function) {
                        return
                    }
                    val totalSize = ScanManager.instance.getSize(BoostFunction.FILE_CLEAN_WECHAT)
                    if (totalSize < sizeThreshold) {
                        handleFunctionFinished(BoostFunction.FILE_CLEAN_WECHAT)
                        return
                    }
                    view?.findViewById<MenuBadgeTextView>(R.id.badgeWX)?.post {
                        requireView().findViewById<MenuBadgeTextView>(R.id.badgeWX).run {
                            ViewUtils.setVisible(this, true)
                            text = SizeFormatter.instance.format(totalSize)
                            startBadgeAnimation()
                        }
                    }
                }
                BoostFunction.FILE_CLEAN_SHORTVIDEO -> {
                    //检查等待显示
                    if (primaryFunctionState?.function != function && secondaryFunctionState?.function != function) {
                        return
                    }
                    val totalSize =
                        ScanManager.instance.getSize(BoostFunction.FILE_CLEAN_SHORTVIDEO)
                    if (totalSize < sizeThreshold) {
                        handleFunctionFinished(BoostFunction.FILE_CLEAN_SHORTVIDEO)
                        return
                    }
                    view?.findViewById<MenuBadgeTextView>(R.id.badgeDY)?.post {
                        requireView().findViewById<MenuBadgeTextView>(R.id.badgeDY).run {
                            ViewUtils.setVisible(this, true)
                            text = SizeFormatter.instance.format(totalSize)
                            startBadgeAnimation()
                        }
                    }
                }
                BoostFunction.FILE_CLEAN_TB -> {
                    //检查等待显示
                    if (primaryFunctionState?.function != function && secondaryFunctionState?.function != function) {
                        return
                    }
                    val totalSize =
                        ScanManager.instance.getSize(BoostFunction.FILE_CLEAN_TB)
                    if (totalSize < sizeThreshold) {
                        handleFunctionFinished(BoostFunction.FILE_CLEAN_TB)
                        return
                    }
                    view?.findViewById<MenuBadgeTextView>(R.id.badgeDY)?.post {
                        requireView().findViewById<MenuBadgeTextView>(R.id.badgeStorageManager).run {
                            ViewUtils.setVisible(this, true)
                            text = SizeFormatter.instance.format(totalSize)
                            startBadgeAnimation()
                        }
                    }
                }
                else -> Unit
            }
        }

        // Progress and path updates are not used by this screen.
        override fun onScanProgress(function: BoostFunction, progress: Long) {

        }

        override fun onScanPath(function: BoostFunction, path: String) {

        }
    }

    /**
     * A function launched from anywhere has finished. If it sits in a slot, its badge is hidden
     * and the slot takes the next guidance; if not, it is only recorded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: FunctionFinishEvent) {
        handleFunctionFinished(event.function)
    }

    /**
     * Picks the report entry's state. A countdown runs while less than one period has passed since
     * install. After that, an unread report shows the animated "查看报告" badge and a read one
     * restarts the countdown. A missing install time reads as 0, so the elapsed time equals the
     * current time and the first branch is skipped.
     */
    private fun updateReportState() {
        val installTime = Prefs.getInstance().getLong("key_install_time_long", 0)
        if (System.currentTimeMillis() - installTime < TimeUtils.Interval.getPeriod()) {
            startCountDownTimer()
        } else {
            if (!Prefs.getInstance().getBoolean("key_read_current_report", false)) {
                requireView().findViewById<MenuBadgeTextView>(R.id.badgePhoneReport).run {
                    text = "查看报告"
                    startBadgeAnimation()
                }
            } else {
                startCountDownTimer()
            }
        }
    }

    /**
     * Fills the storage entry with the used share of device storage as "N%空间已用", using
     * StorageUtils totals for the application context.
     */
    private fun updateStorageUsage() {
        //手机空间
        val totalSpace = StorageUtils.getTotalSpace(AppContext.get())
        //可用空间
        val availableSpace = StorageUtils.getAvailableSpace(AppContext.get())
        // The used share, rounded up. For example 30 of 128 units free leaves 98 used, 76.6, which
        // shows 77. A zero total yields NaN or Infinity, which toInt turns into 0 or Int.MAX_VALUE.
        val per = ceil((totalSpace - availableSpace).toFloat() / totalSpace * 100).toInt()
        requireView().findViewById<TextView>(R.id.tvSorageManagerB).run {
            text = "$per%空间已用"
        }
    }

    /**
     * Reads the manager's current guidance, prepares its badge and returns that guidance, or null,
     * for the caller to store in a slot. For the scan-based cleaners: a finished scan below the
     * threshold finishes the guidance, a finished scan at or above it schedules a badge after
     * postDelay, and an unfinished scan is started so scanListener can show the badge later. The
     * other listed functions schedule a fixed-text badge after postDelay.
     */
    private fun popGuidanceFunction(): BoostFunctionGuidanceManager.Guidance? {
        //上次使用功能
        val lastFunction = BoostFunctionGuidanceManager.instance.current()
        when (lastFunction?.function) {
            BoostFunction.FILE_CLEAN_ALL -> {
                if (ScanManager.instance.getState(BoostFunction.FILE_CLEAN_ALL) == ScanManager.ScanState.SCAN_FINISH) {
                    //垃圾大小
                    val totalSize = ScanManager.instance.getSize(BoostFunction.FILE_CLEAN_ALL)
                    //小于阈值
                    if (totalSize < sizeThreshold) {
                        // During the first pop in initOther both slots are still null, so
                        // handleFunctionFinished only records the function here. The guidance is
                        // still returned and stored in the slot.
                        handleFunctionFinished(BoostFunction.FILE_CLEAN_ALL)
                        return lastFunction
                    }
                    // The badge appears after 10,000 ms, with the size captured now rather than
                    // re-read when the post runs.
                    mainHandler.postDelayed({
                        requireView().findViewById<MenuBadgeTextView>(R.id.badgeCleanAll).run {
                            ViewUtils.setVisible(this, true)
                            text = SizeFormatter.instance.format(totalSize)
                            startBadgeAnimation()
                        }
                    }, postDelay)
                } else {
                    // The result arrives later in scanListener.onScanResult. That callback reacts
                    // only once this returned guidance has been stored in a slot, so callers must
                    // assign the return value.
                    ScanManager.instance.startScan(BoostFunction.FILE_CLEAN_ALL)
                }
            }
            BoostFunction.FILE_CLEAN_WECHAT -> {
                if (ScanManager.instance.getState(BoostFunction.FILE_CLEAN_WECHAT) == ScanManager.ScanState.SCAN_FINISH) {
                    //垃圾大小
                    val wxSize = ScanManager.instance.getSize(BoostFunction.FILE_CLEAN_WECHAT)
                    //小于阈值
                    if (wxSize < sizeThreshold) {
                        handleFunctionFinished(BoostFunction.FILE_CLEAN_WECHAT)
                        return lastFunction
                    }
                    //大于阈值,延迟展示
                    mainHandler.postDelayed({
                        requireView().findViewById<MenuBadgeTextView>(R.id.badgeWX).run {
                            ViewUtils.setVisible(this, true)
                            text = SizeFormatter.instance.format(wxSize)
                            startBadgeAnimation()
                        }
                    }, postDelay)
                } else {
                    ScanManager.instance.startScan(BoostFunction.FILE_CLEAN_WECHAT)
                }
            }
            BoostFunction.FILE_CLEAN_SHORTVIDEO -> {
                if (ScanManager.instance.getState(BoostFunction.FILE_CLEAN_SHORTVIDEO) == ScanManager.ScanState.SCAN_FINISH) {
                    //垃圾大小
                    val dySize = ScanManager.instance.getSize(BoostFunction.FILE_CLEAN_SHORTVIDEO)
                    //小于阈值
                    if (dySize < sizeThreshold) {
                        handleFunctionFinished(BoostFunction.FILE_CLEAN_SHORTVIDEO)
                        return lastFunction
                    }
                    mainHandler.postDelayed({
                        requireView().findViewById<MenuBadgeTextView>(R.id.badgeDY).run {
                            ViewUtils.setVisible(this, true)
                            text = SizeFormatter.instance.format(dySize)
                            startBadgeAnimation()
                        }
                    }, postDelay)
                } else {
                    ScanManager.instance.startScan(BoostFunction.FILE_CLEAN_SHORTVIDEO)
                }
            }
            BoostFunction.NOTIFICATION -> {
                // Finishes at once if this package is not an enabled notification listener, or if
                // no count above 0 has been received. Otherwise the badge shows the count after
                // the delay.
                if (!isNotificationEnabled(requireActivity()) || notificationCount <= 0) {
                    handleFunctionFinished(BoostFunction.NOTIFICATION)
                    return lastFunction
                }
                mainHandler.postDelayed({
                    requireView().findViewById<MenuBadgeTextView>(R.id.badgeNotification).run {
                        ViewUtils.setVisible(this, true)
                        text = "${notificationCount}条可清"
                        startBadgeAnimation()
                    }
                }, postDelay)
            }
            BoostFunction.FILE_CLEAN_QQ -> {
                mainHandler.postDelayed({
                    val randomSize = Random.nextInt(50, 200)
                    requireView().findViewById<MenuBadgeTextView>(R.id.badgeQQ).run {
                        ViewUtils.setVisible(this, true)
                        text = "${randomSize}M"
                        startBadgeAnimation()
                    }
                }, postDelay)
            }
            BoostFunction.FILE_CLEAN_TB -> {
                if (ScanManager.instance.getState(BoostFunction.FILE_CLEAN_TB) == ScanManager.ScanState.SCAN_FINISH) {
                    //垃圾大小
                    val tbSize = ScanManager.instance.getSize(BoostFunction.FILE_CLEAN_TB)
                    //小于阈值
                    if (tbSize < sizeThreshold) {
                        handleFunctionFinished(BoostFunction.FILE_CLEAN_TB)
                        return lastFunction
                    }
                    //大于阈值,延迟展示
                    mainHandler.postDelayed({
                        requireView().findViewById<MenuBadgeTextView>(R.id.badgeStorageManager).run {
                            ViewUtils.setVisible(this, true)
                            text = SizeFormatter.instance.format(tbSize)
                            startBadgeAnimation()
                        }
                    }, postDelay)
                } else {
                    ScanManager.instance.startScan(BoostFunction.FILE_CLEAN_TB)
                }
            }
            BoostFunction.BOOST -> {
                mainHandler.postDelayed({
                    requireView().findViewById<MenuBadgeTextView>(R.id.badgePhoneBoost).run {
                        ViewUtils.setVisible(this, true)
                        val value = Random.nextInt(10, 25)
                        text = "加速$value%"
                        startBadgeAnimation()
                    }
                }, postDelay)
            }
            BoostFunction.BATTERY_COOL -> {
                mainHandler.postDelayed({
                    requireView().findViewById<MenuBadgeTextView>(R.id.badgePhoneCool).run {
                        ViewUtils.setVisible(this, true)
                        text = "保护手机"
                        startBadgeAnimation()
                    }
                }, postDelay)
            }
            BoostFunction.BATTERY_OPTIMIZE -> {
                mainHandler.postDelayed({
                    requireView().findViewById<MenuBadgeTextView>(R.id.badgeBatteryOptimise).run {
                        ViewUtils.setVisible(this, true)
                        text = "延长时间"
                        startBadgeAnimation()
                    }
                }, postDelay)
            }
            BoostFunction.VIRUS -> {
                mainHandler.postDelayed({
                    requireView().findViewById<MenuBadgeTextView>(R.id.badgeVirusCheck).run {
                        ViewUtils.setVisible(this, true)
                        text = "存在风险"
                        startBadgeAnimation()
                    }
                }, postDelay)
            }
            BoostFunction.CAMERA_CHECK -> {
                mainHandler.postDelayed({
                    view?.findViewById<MenuBadgeTextView>(R.id.badgeCameraCheck)?.run {
                        ViewUtils.setVisible(this, true)
                        text = "存在风险"
                        startBadgeAnimation()
                    }
                }, postDelay)
            }
            BoostFunction.ACCOUNT -> {
                mainHandler.postDelayed({
                    requireView().findViewById<MenuBadgeTextView>(R.id.badgeAccountCheck).run {
                        ViewUtils.setVisible(this, true)
                        text = "存在风险"
                        startBadgeAnimation()
                    }
                }, postDelay)
            }
            else -> Unit
        }
        // Returned for every branch, including functions without a case, so such a guidance still
        // occupies a slot without a badge. The result is null only when current() returned null.
        return lastFunction
    }

    /**
     * Opens ReportDialog in mode 1, 2 or 3, following the same three branches as
     * updateReportState: the first period since install, an unread report, or a read report. Only
     * mode 2 stops the badge animation. On dismiss it reruns updateReportState, so the entry
     * follows whatever Prefs hold by then.
     */
    private fun showAboutReportDialog() {
        val installTime = Prefs.getInstance().getLong("key_install_time_long", 0)
        if (System.currentTimeMillis() - installTime < TimeUtils.Interval.getPeriod()) {
            ReportDialog(requireContext(), 1).show()
            return
        }
        if (!Prefs.getInstance().getBoolean("key_read_current_report", false)) {
            requireView().findViewById<MenuBadgeTextView>(R.id.badgePhoneReport)
                    .run {
                         clearAnimation()
                    }
            ReportDialog(requireContext(), 2).apply {
                setOnDismissListener {
                    updateReportState()
                }
            }.show()

        } else {
            ReportDialog(requireContext(), 3).show()
        }
    }

    /**
     * Counts down to the next moment when the current time modulo the period equals the install
     * time modulo the period. With a period of 100 and install % 100 = 30: at now % 100 = 10 the
     * target is 20; at 80 it is 30 + 20 = 50; at exactly 30 it is a full 100, never 0. A missing
     * install time falls back to the current time.
     */
    private fun startCountDownTimer() {
        //距离下一个报告周期的剩余时间
        val currentTime = System.currentTimeMillis()
        val current = currentTime % TimeUtils.Interval.getPeriod()
        val promotion = Prefs.getInstance().getLong(
            "key_install_time_long",
            System.currentTimeMillis()
        ) % TimeUtils.Interval.getPeriod()
        val target = if (current < promotion) {
            promotion - current
        } else {
            promotion + (TimeUtils.Interval.getPeriod() - current)
        }

        // Cancels any earlier timer first, so repeated calls from updateReportState or the change
        // event never leave two timers writing to the same badge.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(target, 1000) {
            override fun onFinish() {
                // Broadcasts ReportEvent when the period boundary is reached, then switches the
                // badge from the countdown to the animated "查看报告" prompt.
                EventBus.getDefault().post(ReportEvent())
                cancel()
                requireView().findViewById<MenuBadgeTextView>(R.id.badgePhoneReport).run {
                    text = "查看报告"
                    startBadgeAnimation()
                }
            }

            // Ticks every 1000 ms and shows the first two parts of splitTime as "a : b". When both
            // are "00" but the third part is not, "00 : 01" is shown instead, so the display does
            // not read all zeros while time remains.
            override fun onTick(millisUntilFinished: Long) {
                val times = TimeUtils.Interval.splitTime(millisUntilFinished)
                if (times[0] == "00" && times[1] == "00" && times[2] != "00") {
                    requireView().findViewById<MenuBadgeTextView>(R.id.badgePhoneReport).run {
                        text = "00 : 01"
                    }
                } else {
                    requireView().findViewById<MenuBadgeTextView>(R.id.badgePhoneReport).run {
                        text = "${times[0]} : ${times[1]}"
                    }
                }
            }

        }
        countDownTimer?.start()
    }

    /**
     * Another component reported a change in report state, so the countdown or badge is chosen
     * again from Prefs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: ReportStateChangeEvent) {
        updateReportState()
    }

    /**
     * Hides the function's badge and clears its text. The change is posted to the view's queue and
     * skipped when the fragment has no view. Functions without a case are left as they are.
     */
    private fun hideGuidance(function: BoostFunction) {
        when (function) {
            BoostFunction.FILE_CLEAN_ALL -> {
                view?.findViewById<MenuBadgeTextView>(R.id.badgeCleanAll)?.post {
                    requireView().findViewById<MenuBadgeTextView>(R.id.badgeCleanAll).run {
                        ViewUtils.setVisible(this, false)
                        text = ""
                    }
                }
            }
            BoostFunction.FILE_CLEAN_WECHAT -> {
                view?.findViewById<MenuBadgeTextView>(R.id.badgeWX)?.post {
                    requireView().findViewById<MenuBadgeTextView>(R.id.badgeWX).run {
                        ViewUtils.setVisible(this, false)
                        text = ""
                    }
                }
            }
            BoostFunction.FILE_CLEAN_SHORTVIDEO -> {
                view?.findViewById<MenuBadgeTextView>(R.id.badgeDY)?.post {
                    requireView().findViewById<MenuBadgeTextView>(R.id.badgeDY).run {
                        ViewUtils.setVisible(this, false)
                        text = ""
                    }
                }
            }
            BoostFunction.NOTIFICATION -> {
                view?.findViewById<MenuBadgeTextView>(R.id.badgeNotification)?.post {
                    requireView().findViewById<MenuBadgeTextView>(R.id.badgeNotification).run {
                        ViewUtils.setVisible(this, false)
                        text = ""
                    }
                }
            }
            BoostFunction.FILE_CLEAN_QQ -> {
                view?.findViewById<MenuBadgeTextView>(R.id.badgeQQ)?.post {
                    requireView().findViewById<MenuBadgeTextView>(R.id.badgeQQ).run {
                        ViewUtils.setVisible(this, false)
                        text = ""
                    }
                }
            }
            BoostFunction.BOOST -> {
                view?.findViewById<MenuBadgeTextView>(R.id.badgePhoneBoost)?.post {
                    requireView().findViewById<MenuBadgeTextView>(R.id.badgePhoneBoost).run {
                        ViewUtils.setVisible(this, false)
                        text = ""
                    }
                }
            }
            BoostFunction.BATTERY_COOL -> {
                view?.findViewById<MenuBadgeTextView>(R.id.badgePhoneCool)?.post {
                    requireView().findViewById<MenuBadgeTextView>(R.id.badgePhoneCool).run {
                        ViewUtils.setVisible(this, false)
                        text = ""
                    }
                }
            }
            BoostFunction.BATTERY_OPTIMIZE -> {
                view?.findViewById<MenuBadgeTextView>(R.id.badgeBatteryOptimise)?.post {
                    requireView().findViewById<MenuBadgeTextView>(R.id.badgeBatteryOptimise).run {
                        ViewUtils.setVisible(this, false)
                        text = ""
                    }
                }
            }
            BoostFunction.VIRUS -> {
                view?.findViewById<MenuBadgeTextView>(R.id.badgeVirusCheck)?.post {
                    requireView().findViewById<MenuBadgeTextView>(R.id.badgeVirusCheck).run {
                        ViewUtils.setVisible(this, false)
                        text = ""
                    }
                }
            }
            BoostFunction.CAMERA_CHECK -> {
                view?.findViewById<MenuBadgeTextView>(R.id.badgeCameraCheck)?.post {
                    requireView().findViewById<MenuBadgeTextView>(R.id.badgeCameraCheck).run {
                        ViewUtils.setVisible(this, false)
                        text = ""
                    }
                }
            }
            BoostFunction.ACCOUNT -> {
                view?.findViewById<MenuBadgeTextView>(R.id.badgeAccountCheck)?.post {
                    requireView().findViewById<MenuBadgeTextView>(R.id.badgeAccountCheck).run {
                        ViewUtils.setVisible(this, false)
                        text = ""
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Always records the function with the guidance manager first. If it matches the primary slot,
     * or else the secondary, its badge is hidden and a freshly popped guidance replaces that slot.
     * If both slots hold the same function, only the primary is replaced in this call.
     */
    private fun handleFunctionFinished(function: BoostFunction) {
        BoostFunctionGuidanceManager.instance.recordFunction(function)
        if (function == primaryFunctionState?.function) {
            hideGuidance(function)
            primaryFunctionState = popGuidanceFunction()
        } else if (function == secondaryFunctionState?.function) {
            hideGuidance(function)
            secondaryFunctionState = popGuidanceFunction()
        }
    }

    /**
     * Looks for this package name inside the secure setting that lists enabled notification
     * listener components. A null setting counts as none enabled. The check is a plain substring
     * match over the whole setting string.
     */
    private fun isNotificationEnabled(context: Activity): Boolean {
        val packageNames =
            Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
        packageNames ?: return false
        val packageName = context.packageName
        return packageNames.contains(packageName)
    }

    /**
     * Undoes the registrations made in initMain and cancels the report timer.
     * removeCallbacksAndMessages(null) drops every pending delayed badge on mainHandler.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        ScanManager.instance.removeListener(scanListener)
        countDownTimer?.cancel()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Logs the return from system storage settings, only when the flag was set by the storage
     * entry's click.
     */
    override fun onResume() {
        super.onResume()
        if (returnedFromSettings) {
            returnedFromSettings = false
            Analytics.getInstance().trackEvent("手机空间_返回_点击", "")
        }
    }

    /**
     * Registers the EventBus subscriber and scanListener, which must be in place before any scan
     * started by popGuidanceFunction reports back. Then it fills the storage and report entries,
     * shows llPlanB, and relabels the tvStorageManager entry as "淘宝专清" with its top icon.
     */
    override fun initMain() {
        super.initMain()
        EventBusHelper.register(this)
        ScanManager.instance.addListener(scanListener)
        updateStorageUsage()
        updateReportState()
        requireView().findViewById<LinearLayout>(R.id.llPlanB).run {
            ViewUtils.setVisible(this, true)
        }
        requireView().findViewById<TextView>(R.id.tvStorageManager).run {
            text = "淘宝专清"
            this.setTextColor(Color.parseColor("#666666"))
            this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.icon_tool_box_tb,
                0,
                0
            )
        }
    }

    /**
     * Wires every entry the same way: log a click event, then launch its BoostFunction with source
     * FROM_TOOL_BOX. The exceptions are the storage-settings entry and the report entry, which
     * opens showAboutReportDialog. Afterwards both guidance slots are filled.
     */
    override fun initOther() {
        super.initOther()
        requireView().findViewById<ConstraintLayout>(R.id.clCleanAll).run {
            setOnClickListener {
                Analytics.getInstance().trackEvent("工具箱_垃圾清理_点击", "")
                FunctionLauncher.instance.launch(
                    requireActivity(),
                    BoostFunction.FILE_CLEAN_ALL, FunctionEntry.Source.FROM_TOOL_BOX
                )
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.clCleanWX).run {
            setOnClickListener {
                Analytics.getInstance().trackEvent("工具箱_微信专清_点击", "")
                FunctionLauncher.instance.launch(
                    requireActivity(),
                    BoostFunction.FILE_CLEAN_WECHAT, FunctionEntry.Source.FROM_TOOL_BOX
                )
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.clCleanDY).run {
            setOnClickListener {
                Analytics.getInstance().trackEvent("工具箱_抖音专清_点击", "")
                FunctionLauncher.instance.launch(
                    requireActivity(),
                    BoostFunction.FILE_CLEAN_SHORTVIDEO, FunctionEntry.Source.FROM_TOOL_BOX
                )
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.clCleanNotification).run {
            setOnClickListener {
                Analytics.getInstance().trackEvent("工具箱_通知专清_点击", "")
                FunctionLauncher.instance.launch(
                    requireActivity(),
                    BoostFunction.NOTIFICATION, FunctionEntry.Source.FROM_TOOL_BOX
                )
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.clCleanQQ).run {
            setOnClickListener {
                Analytics.getInstance().trackEvent("工具箱_QQ专清_点击", "")
                FunctionLauncher.instance.launch(
                    requireActivity(),
                    BoostFunction.FILE_CLEAN_QQ, FunctionEntry.Source.FROM_TOOL_BOX
                )
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.clStorageManager).run {
            setOnClickListener {
                Analytics.getInstance().trackEvent("工具箱_淘宝专清_点击", "")
                FunctionLauncher.instance.launch(
                    requireActivity(),
                    BoostFunction.FILE_CLEAN_TB, FunctionEntry.Source.FROM_TOOL_BOX
                )
            }
        }
        // The flag is set before starting the settings activity, so onResume logs the return once.
        requireView().findViewById<ConstraintLayout>(R.id.clStorageManagerB).run {
            setOnClickListener {
                Analytics.getInstance().trackEvent("工具箱_空间管理_点击", "")
                returnedFromSettings = true
                val intent = Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS)
                startActivity(intent)
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.clPhoneBoost).run {
            setOnClickListener {
                Analytics.getInstance().trackEvent("工具箱_手机加速_点击", "")
                FunctionLauncher.instance.launch(
                    requireActivity(),
                    BoostFunction.BOOST, FunctionEntry.Source.FROM_TOOL_BOX
                )
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.clPhoneCool).run {
            setOnClickListener {
                Analytics.getInstance().trackEvent("工具箱_手机降温_点击", "")
                FunctionLauncher.instance.launch(
                    requireActivity(),
                    BoostFunction.BATTERY_COOL, FunctionEntry.Source.FROM_TOOL_BOX
                )
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.clBatteryOptimise).run {
            setOnClickListener {
                Analytics.getInstance().trackEvent("工具箱_电池优化_点击", "")
                FunctionLauncher.instance.launch(
                    requireActivity(),
                    BoostFunction.BATTERY_OPTIMIZE, FunctionEntry.Source.FROM_TOOL_BOX
                )
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.clVirusCheck).run {
            setOnClickListener {
                Analytics.getInstance().trackEvent("工具箱_病毒查杀_点击", "")
                FunctionLauncher.instance.launch(
                    requireActivity(),
                    BoostFunction.VIRUS, FunctionEntry.Source.FROM_TOOL_BOX
                )
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.clCameraCheck).run {
            setOnClickListener {
                Analytics.getInstance().trackEvent("工具箱_摄像头检测_点击", "")
                FunctionLauncher.instance.launch(
                    requireActivity(),
                    BoostFunction.CAMERA_CHECK, FunctionEntry.Source.FROM_TOOL_BOX
                )
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.clAccountCheck).run {
            setOnClickListener {
                Analytics.getInstance().trackEvent("工具箱_泄露检测_点击", "")
                FunctionLauncher.instance.launch(
                    requireActivity(),
                    BoostFunction.ACCOUNT, FunctionEntry.Source.FROM_TOOL_BOX
                )
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.clPhoneReport).run {
            setOnClickListener {
                Analytics.getInstance().trackEvent("工具箱_状况报告_点击", "")
                showAboutReportDialog()
            }
        }
        //显示引导功能
        primaryFunctionState = popGuidanceFunction()
        // Records the popped function with the manager before the second pop, just as
        // handleFunctionFinished does for finished functions.
        primaryFunctionState?.run {
            BoostFunctionGuidanceManager.instance.recordFunction(this.function)
        }
        // Pops again to fill the second slot once the first guidance has been recorded. It can be
        // null if the manager has nothing current.
        secondaryFunctionState = popGuidanceFunction()
        secondaryFunctionState?.run {
            BoostFunctionGuidanceManager.instance.recordFunction(this.function)
        }

        // Logs the function names of both slots; either may print null.
        Logger.log("zj123","initOther: ${primaryFunctionState?.function?.functionName} : ${secondaryFunctionState?.function?.functionName}")
    }

    /**
     * Stores the new count and refreshes the badge text only if the notification badge is already
     * visible. A hidden badge uses the stored count the next time NOTIFICATION guidance is popped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: NotificationCountEvent) {
        notificationCount = event.count
        if (ViewUtils.isVisible(requireView().findViewById<MenuBadgeTextView>(R.id.badgeNotification))) {
            requireView().findViewById<MenuBadgeTextView>(R.id.badgeNotification).text =
                "${notificationCount}条可清"
        }
    }

    override fun getLayoutId(): Int? = R.layout.fragment_tool_box

    /**
     * Logs a display event each time the fragment becomes visible; becoming hidden logs nothing.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            Analytics.getInstance().trackEvent("导航栏_工具箱_展示", "")
        }
    }
}
