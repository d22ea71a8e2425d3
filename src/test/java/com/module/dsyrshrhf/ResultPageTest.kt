/*
 * Opens BoostResultActivity with type and source extras, then checks what it stores, shows, posts
 * and logs. Analytics events come from log lines under Analytics.TAG, posted results from an
 * EventBus subscriber, and stored totals from KvStore. The tests cover the summed clean total and
 * the fallbacks for cool-down and missing extras. They also cover the guidance button, which opens
 * the next function or first asks for notification access, back taps counted once, the new-user
 * path that returns by itself, and the forwarder that reopens the result page.
 */
package com.module.dsyrshrhf

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.common.analytics.Analytics
import com.common.util.storage.KvStore
import com.module.BoostFunction
import com.module.CleanOthersItem
import com.module.event.FunctionResultEvent
import com.module.library.constant.BoostResultActivityConstant.FunctionFrom
import com.module.usage.UsageRecorder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ResultPageTest {
    /**
     * Collects the function of every FunctionResultEvent posted while registered.
     */
    class Results {
        val functions = mutableListOf<BoostFunction>()

        @Subscribe
        fun on(event: FunctionResultEvent) {
            functions.add(event.function)
        }
    }

    /**
     * Both extras may be null, which lets a test open the page with neither a function nor a
     * source.
     */
    private fun intent(type: BoostFunction?, from: FunctionFrom? = FunctionFrom.FROM_TOOL_BOX) =
        Intent(RuntimeEnvironment.getApplication(), BoostResultActivity::class.java)
            .putExtra("key_type", type).putExtra("key_function_from", from)

    private fun open(intent: Intent) = Robolectric.buildActivity(BoostResultActivity::class.java, intent).setup().get()

    private fun events() = ShadowLog.getLogsForTag(Analytics.TAG).map { it.msg }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The guidance item's third child is its action button.
     */
    private fun guidanceButton(activity: Activity) =
        activity.findViewById<CleanOthersItem>(R.id.viewGuidance).getChildAt(2)

    @Test
    fun resultPageShowsStoresAndReports() {
        // With 500 already stored and 200 cleaned this time, the page must leave 500 + 200 = 700.
        KvStore.getInstance().putLong("key_clean_total_length", 500L)
        val results = Results()
        EventBus.getDefault().register(results)
        val activity = open(intent(BoostFunction.BOOST).putExtra("key_clean_length", 200L)
            .putExtra("key_title", "手机加速").putExtra("key_tips_one", "已优化"))
        // Unregistering right after setup limits results to this one launch.
        EventBus.getDefault().unregister(results)
        assertEquals(700L, KvStore.getInstance().getLong("key_clean_total_length", 0L))
        assertEquals("手机加速", activity.text(R.id.boost_title))
        assertEquals("已优化", activity.text(R.id.boost_tips))
        assertTrue(guidanceButton(activity).let { it is TextView && it.text.startsWith("立即") })
        assertEquals(listOf(BoostFunction.BOOST), results.functions)
        assertTrue(events().contains("手机加速_结果_展示 source=工具箱"))
    }

    @Test
    fun coolDownAndMissingExtrasFallBack() {
        val cool = open(intent(BoostFunction.BOOST).putExtra("KEY_IN_COOL_DOWN", true))
        assertEquals("内存已优化到最佳", cool.text(R.id.tvCoolTips))
        open(intent(null, null))
        // With no type and no source, the page falls back to the junk clean function and logs its
        // show event without a source.
        assertTrue(events().contains("垃圾清理_结果_展示"))
    }

    @Test
    fun guidanceButtonOpensTheNextFunction() {
        val activity = open(intent(BoostFunction.BOOST))
        guidanceButton(activity).performClick()
        assertTrue(activity.isFinishing)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BoostResultActivity::class.java.name, next.component!!.className)
        // The button finishes this page and starts a result page for a different function, marked
        // as coming from the result guide.
        assertNotEquals(BoostFunction.BOOST, next.getSerializableExtra("key_type"))
        assertEquals(FunctionFrom.FROM_RESULT_GUIDE, next.getSerializableExtra("key_function_from"))
    }

    @Test
    fun notificationGuidanceAsksForAccessFirst() {
        // Every function except NOTIFICATION gets a usage record, so the guidance offers
        // notification cleaning and shows an access dialog instead of leaving.
        BoostFunction.values.filter { it != BoostFunction.NOTIFICATION }.forEach { UsageRecorder.record(it) }
        val activity = open(intent(BoostFunction.BOOST))
        guidanceButton(activity).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("权限申请", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun backTapsWithinASecondCountOnce() {
        val activity = open(intent(BoostFunction.BOOST))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.btnBack).performClick()
        activity.findViewById<View>(R.id.btnBack).performClick()
        // Two taps in the same second log one back event and finish the page; a system back on a
        // fresh page logs the second event.
        assertEquals(1, events().count { it == "手机加速_结果_返回_点击" })
        assertTrue(activity.isFinishing)
        @Suppress("DEPRECATION")
        open(intent(BoostFunction.BOOST)).onBackPressed()
        assertEquals(2, events().count { it == "手机加速_结果_返回_点击" })
    }

    @Test
    fun newUserGuideReturnsByItself() {
        val activity = open(intent(BoostFunction.BOOST, FunctionFrom.FROM_NEW_USER_GUIDE))
        // Coming from the new-user guide, the ad area is hidden and the enter-home row shown.
        // After 11 s the page finishes itself and logs the enter-app status.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.containerAd).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<LinearLayout>(R.id.containerEnterHome).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(activity.isFinishing)
        assertTrue(events().contains("新人引导_结果_点击 status=进入应用"))
    }

    @Test
    fun coolForwarderOpensTheCoolDownResult() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ResultCoolActivity::class.java)
            .putExtra("key_type", BoostFunction.BATTERY_COOL)
        val forwarder = Robolectric.buildActivity(ResultCoolActivity::class.java, intent).setup().get()
        // ResultCoolActivity finishes at once, and the intent it starts opens a result page with
        // the temperature cool-down tip.
        assertTrue(forwarder.isFinishing)
        val result = open(shadowOf(forwarder).nextStartedActivity)
        assertEquals("温度已优化到最佳", result.text(R.id.tvCoolTips))
    }
}
