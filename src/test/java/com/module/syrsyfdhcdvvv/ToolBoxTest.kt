/*
 * Opens MainActivity under Robolectric and checks the tool box tab's entries, badges, dialogs and
 * analytics logs. Every controller opened is kept and torn down after its test, and the first use
 * of activity builds one lazily. Usage history written through UsageRecorder decides which
 * function a slot guides to. Scans run on a file written to external storage, and
 * FunctionFinishEvent posts mark functions as finished. The main looper is advanced by hand, so
 * timed badge refreshes and countdowns happen only when a test idles it.
 */
package com.module.syrsyfdhcdvvv

import android.app.Notification
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.base.core.prefs.Prefs
import com.common.analytics.Analytics
import com.ioaogoasdf.MainActivity
import com.module.BoostFunction
import com.module.clean.scan.ScanManager
import com.module.dsyrshrhf.BoostResultActivity
import com.module.event.FunctionFinishEvent
import com.module.library.constant.BoostResultActivityConstant.FunctionFrom
import com.module.notification.NotificationCountService
import com.module.usage.UsageRecorder
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToolBoxTest {
    private val opened = mutableListOf<ActivityController<MainActivity>>()
    /**
     * The controller is lazy, so a test can set usage history or storage stats before the activity
     * is first built.
     */
    private val controller = lazy { open() }
    private val activity by lazy { controller.value.get() }

    /** Each tab is destroyed after its test, so none of them hears a later test's events. */
    @After
    fun closeAll() = opened.forEach { it.pause().stop().destroy() }

    private fun open() = Robolectric.buildActivity(MainActivity::class.java).also { opened.add(it) }.setup()

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun view(id: Int): View = activity.findViewById(id)

    /**
     * Returns the badge text only while the badge is visible and null otherwise, so a hidden badge
     * reads as null.
     */
    private fun badge(id: Int) = activity.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    private fun events() = ShadowLog.getLogsForTag(Analytics.TAG).map { it.msg }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView).joinToString()

    /** The first function is used least recently, so the tab guides to it first. */
    private fun guideInOrder(vararg first: BoostFunction) =
        (first.toList() + BoostFunction.values.filter { it !in first }).forEach { UsageRecorder.record(it) }

    private fun scan(function: BoostFunction, bytes: Long) {
        // Sizes one cache file under the folder the scan reads, so the scan finds exactly that
        // many bytes.
        val folder = File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg").apply { mkdirs() }
        RandomAccessFile(File(folder, "cache.db"), "rw").use { it.setLength(bytes) }
        ScanManager.instance.startScan(function)
        // Polls the scan state up to 200 times, sleeping 10 ms of real time and idling the looper
        // 10 ms each round. A final idle then lets results posted to the main thread arrive.
        repeat(200) { if (ScanManager.instance.getState(function) != ScanManager.ScanState.SCAN_FINISH) { Thread.sleep(10); idle(10) } }
        idle(10)
    }

    @Test
    fun showsTheUsedShareOfStorage() {
        // 100 blocks with 30 free leaves 70 used, shown as 70%.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 30, 30)
        assertEquals("70%空间已用", (view(R.id.tvSorageManagerB) as TextView).text)
    }

    @Test
    fun toolEntryOpensItsResultPage() {
        view(R.id.clPhoneBoost).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BoostFunction.BOOST, next.getSerializableExtra("key_type"))
        // Building the started intent proves it carries the tool box source into the result page's
        // show event.
        Robolectric.buildActivity(BoostResultActivity::class.java, next).setup()
        assertTrue(events().contains("手机加速_结果_展示 source=工具箱"))
    }

    @Test
    fun storageEntryOpensSettingsAndLogsTheReturn() {
        view(R.id.clStorageManagerB).performClick()
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Pausing and resuming stands for coming back from settings, which logs exactly one return
        // event.
        controller.value.pause().resume()
        assertEquals(1, events().count { it == "手机空间_返回_点击" })
    }

    @Test
    fun reportFollowsInstallTimeAndReadFlag() {
        view(R.id.clPhoneReport).performClick()
        assertTrue(dialogTexts().contains("首份报告正在生成中"))
        idle(1_000)
        // On a fresh install the first report is still pending, so after a second the badge counts
        // down from just under a day.
        assertEquals("23 : 59", badge(R.id.badgePhoneReport))

        val day = 24 * 60 * 60 * 1000L
        // The next report falls due 5 s from now.
        Prefs.getInstance().putLong("key_install_time_long", System.currentTimeMillis() - 2 * day + 5_000)
        // A second tab opened after the install time is moved reads the new time, so its badge
        // already offers the report.
        val old = open().get()
        assertEquals("查看报告", old.findViewById<TextView>(R.id.badgePhoneReport).text.toString())
        old.findViewById<View>(R.id.clPhoneReport).performClick()
        assertTrue(dialogTexts().contains("本期报告已生成"))
        // Opening a generated report sets the read flag; the badge then goes back to a countdown,
        // and a tap says the report was viewed.
        assertTrue(Prefs.getInstance().getBoolean("key_read_current_report", false))
        ShadowDialog.getLatestDialog().dismiss()
        idle(1_000)
        assertTrue(old.findViewById<TextView>(R.id.badgePhoneReport).text.contains(" : "))
        old.findViewById<View>(R.id.clPhoneReport).performClick()
        assertTrue(dialogTexts().contains("本期报告已查看"))
        ShadowDialog.getLatestDialog().dismiss()
        // Once 5 s pass the next report falls due, and the badge and a tap show it as generated
        // again.
        idle(5_000)
        assertEquals("查看报告", old.findViewById<TextView>(R.id.badgePhoneReport).text.toString())
        old.findViewById<View>(R.id.clPhoneReport).performClick()
        assertTrue(dialogTexts().contains("本期报告已生成"))
    }

    @Test
    fun junkScanShowsTheBadgeOrMovesOn() {
        guideInOrder(BoostFunction.FILE_CLEAN_WECHAT, BoostFunction.BATTERY_COOL, BoostFunction.BOOST)
        // Touching activity builds it only after the usage order is set.
        activity
        scan(BoostFunction.FILE_CLEAN_WECHAT, 6L * 1024 * 1024)
        // A 6 MiB file shows as 6.0M on the badge, and rescanning with 1 MiB hides it. After 10 s
        // the tab has moved on to the boost slot.
        assertEquals("6.0M", badge(R.id.badgeWX))
        scan(BoostFunction.FILE_CLEAN_WECHAT, 1024 * 1024)
        assertEquals(null, badge(R.id.badgeWX))
        idle(10_000)
        assertTrue(badge(R.id.badgePhoneBoost)!!.startsWith("加速"))
    }

    @Test
    fun refilledSlotsHoldTwoFunctions() {
        guideInOrder(BoostFunction.BOOST, BoostFunction.BATTERY_COOL, BoostFunction.BATTERY_OPTIMIZE, BoostFunction.VIRUS)
        activity
        EventBus.getDefault().post(FunctionFinishEvent(BoostFunction.BOOST))
        EventBus.getDefault().post(FunctionFinishEvent(BoostFunction.BATTERY_COOL))
        // Finishing the two guided functions frees their slots; after 10 s the slots hold battery
        // optimise and virus check, each with its badge text.
        idle(10_000)
        assertEquals("延长时间", badge(R.id.badgeBatteryOptimise))
        assertEquals("存在风险", badge(R.id.badgeVirusCheck))
    }

    @Test
    fun finishedFunctionHandsItsSlotToTheNotificationCount() {
        // Listing the service in enabled_notification_listeners grants the page notification
        // access.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, "enabled_notification_listeners",
            "com.ioaogoasdf/com.module.notification.NotificationCountService")
        guideInOrder(BoostFunction.BOOST, BoostFunction.BATTERY_COOL, BoostFunction.NOTIFICATION)
        activity
        val service = Robolectric.setupService(NotificationCountService::class.java)
        val notification = Notification.Builder(activity, "clean").build()
        repeat(2) { shadowOf(service).addActiveNotification("com.example", it, notification) }
        val ongoing = Notification.Builder(activity, "clean").setOngoing(true).build()
        // Two clearable notifications and one ongoing notification are active, and only the
        // clearable ones are counted, hence 2.
        shadowOf(service).addActiveNotification("com.example", 9, ongoing)
        service.onListenerConnected()
        idle(10_000)
        assertTrue(badge(R.id.badgePhoneBoost)!!.startsWith("加速"))
        // Finishing BOOST hides its badge and hands its slot to the notification count.
        EventBus.getDefault().post(FunctionFinishEvent(BoostFunction.BOOST))
        idle(10_000)
        assertEquals(null, badge(R.id.badgePhoneBoost))
        assertEquals("2条可清", badge(R.id.badgeNotification))
        shadowOf(service).addActiveNotification("com.example", 2, notification)
        // A new post recounts the active notifications at once, giving 3 without idling.
        service.onNotificationPosted(null)
        assertEquals("3条可清", badge(R.id.badgeNotification))
    }
}
