/*
 * Robolectric tests for the power side window and three other side windows, run on a paused main
 * looper so that time moves only through idle. Each test opens a window through start, which
 * records its controller in opened for closeAll. It then feeds battery broadcasts through battery
 * and advances the clock to reach states that depend on level, plug state and elapsed time.
 * Results are read back from view texts, tags, visibility and background resources.
 */
package sdk.activity

import android.app.Activity
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.tool.R
import com.tool.ui.view.ChargeLinearLayout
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SideWindowTest {
    /**
     * Every controller a test builds, so that closeAll can take each activity through pause, stop
     * and destroy after the test, even when an assertion failed.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeAll() = opened.forEach { it.pause().stop().destroy() }

    /**
     * The controller is recorded before setup, so it is torn down even if setup throws. setup runs
     * create, start and resume and makes the views visible, so they can be read straight away.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }.setup().get()

    /**
     * autoOptimize defaults to false, so optimisation waits for a click. Only
     * autoOptimiseCountsDownAndClicksOnce passes true.
     */
    private fun open(autoOptimize: Boolean = false): PowerViewCacheActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PowerViewCacheActivity::class.java)
            .putExtra("scene", "power_12").putExtra("scene_type", 2)
            .putExtra("close_scene_id", "close_1").putExtra("optimized_scene_id", "optimized_1")
            .putExtra("native_scene_id", "native_1").putExtra("mix_scene_id", "mix_1")
            .putExtra("auto_optimize", autoOptimize)
        return start(PowerViewCacheActivity::class.java, intent)
    }

    /**
     * The scale is fixed at 100, so the level is the percent shown: 35 is asserted as "35%". AC
     * stands for charging and 0 for unplugged.
     */
    private fun battery(level: Int, charging: Boolean) {
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_PLUGGED, if (charging) BatteryManager.BATTERY_PLUGGED_AC else 0))
        // This runs the receiver and any delayed UI updates. It also moves the clock 3 s, so the
        // gap between two battery calls is the idle between them plus 3 s.
        idle(3_000)
    }

    /**
     * idleFor runs every main-looper task due within the span and advances the Robolectric clock
     * by it.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun chargingShowsTimeToFullAndGreenState() {
        val activity = open()
        battery(35, true)
        assertEquals("正在充电", activity.text(R.id.text_charge_tip1))
        assertTrue(activity.text(R.id.text_charge_tip2).startsWith("预计充满还需要："))
        assertEquals("35%", activity.text(R.id.text_charge_progress))
        val lottie = activity.findViewById<LottieAnimationView>(R.id.layout_charge_lottie)
        // Tag 1 marks the charging state. The low battery test expects 0 on the same view.
        assertEquals(1, lottie.tag)
        // The composition loads off the main thread. Each of at most 50 rounds sleeps 20 ms of
        // real time so it can finish, then idles 20 ms so its result is delivered. This gives
        // about 1 s before the final assertion fails.
        repeat(50) { if (lottie.composition == null) { Thread.sleep(20); idle(20) } }
        assertTrue(lottie.composition != null)
    }

    @Test
    fun lowBatteryShowsRedSaveButton() {
        val activity = open()
        battery(15, false)
        assertEquals("电量告急", activity.text(R.id.text_charge_tip1))
        assertEquals("一键省电", activity.text(R.id.btn_charge_sugguest))
        assertEquals(0, activity.findViewById<View>(R.id.btn_charge_sugguest).tag)
        // createdFromResId names the resource the background was inflated from, so the red
        // background is checked without comparing pixels.
        assertEquals(R.drawable.sdk_ic_btn_red_bg,
            shadowOf(activity.findViewById<View>(R.id.btn_charge_sugguest).background).createdFromResId)
        assertEquals(0, activity.findViewById<View>(R.id.layout_charge_lottie).tag)
    }

    @Test
    fun slowChargingIsReportedWithItsMinutes() {
        val activity = open()
        battery(35, true)
        // The level stays at 35. The second broadcast comes 5 min 3 s after the first, and the tip
        // reports 5 minutes.
        idle(5 * 60_000)
        battery(35, true)
        assertEquals("检测到充电过慢", activity.text(R.id.text_charge_tip1))
        assertTrue(activity.text(R.id.text_charge_tip1_1).startsWith("（5分钟充电不到"))
        assertEquals("建议检测并优化充电速度", activity.text(R.id.text_charge_tip2))
    }

    @Test
    fun fastDrainIsReportedWithItsMinutesAndPercent() {
        val activity = open()
        battery(60, false)
        // The level drops from 60 to 55, 5 points, over 2 min 3 s. The tip reads 2 minutes and 5%.
        idle(2 * 60_000)
        battery(55, false)
        assertEquals("检测到手机高耗电", activity.text(R.id.text_charge_tip1))
        assertEquals("（2分钟耗电超过5%）", activity.text(R.id.text_charge_tip1_1))
    }

    @Test
    fun optimisationPausesForTheAdAndFinishes() {
        val activity = open()
        battery(15, false)
        activity.findViewById<View>(R.id.btn_charge_sugguest).performClick()
        // The close button stays hidden while optimisation runs and returns once it is done.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_close).visibility)
        // After 2.2 s three rows are listed and the loading overlay shows its tip, joined here
        // with a space.
        idle(2_200)
        assertEquals(3, activity.findViewById<ChargeLinearLayout>(R.id.charge_list).childCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_loading).visibility)
        assertEquals("电池过压保护中... 需要较长时间，看个精彩的视频吧",
            activity.text(R.id.tv_loading_tip1) + " " + activity.text(R.id.tv_loading_tip2))
        // Five more seconds bring the list to six rows and the finished title.
        idle(5_000)
        assertEquals(6, activity.findViewById<ChargeLinearLayout>(R.id.charge_list).childCount)
        assertEquals("省电优化完成", activity.text(R.id.charge_check_txt_title))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_close).visibility)
    }

    @Test
    fun autoOptimiseCountsDownAndClicksOnce() {
        val activity = open(autoOptimize = true)
        battery(15, false)
        // With auto_optimize the button counts down by itself. After 0.5 s it shows 0s and the
        // loading overlay has opened with one of the healthCheck tips, compared by the first
        // element of each entry.
        idle(500)
        assertEquals("一键省电（0s）", activity.text(R.id.btn_charge_sugguest))
        assertTrue(activity.healthCheck.any { it[0] == activity.text(R.id.tv_loading_tip1) })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_loading).visibility)
        idle(2_000)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_step2).visibility)
        idle(10_000)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_close).visibility)
        // A second low battery broadcast after the run has finished starts no new run: 4 s later
        // the overlay is gone and the label has no countdown.
        battery(15, false)
        idle(4_000)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_loading).visibility)
        assertEquals("一键省电", activity.text(R.id.btn_charge_sugguest))
    }

    @Test
    fun closeButtonFinishesTheWindow() {
        val activity = open()
        activity.findViewById<View>(R.id.btn_close).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun otherSideWindowsOpenAndClose() {
        // These windows are opened with no intent extras. Each must still finish on a close click.
        listOf(BaiduViewCacheActivity::class.java, ToolsViewCacheActivity::class.java,
            WifiViewCacheActivity::class.java).forEach {
            val activity = start(it)
            activity.findViewById<View>(R.id.btn_close).performClick()
            assertTrue(activity.isFinishing)
        }
    }
}
