/*
 * Binds four withdrawal amounts into NewAmountAdapter inside a shown RecyclerView and reads each
 * row's title, tip and title colour. The tests check the tip each amount gets and the grey colour
 * until held coin makes a row exchangeable. They also check that a small-withdrawal row is placed
 * first and replaced by a later one, and what position and amount reach the click listener.
 */
package com.module.exchangelibrary

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ioaogoasdf.data.AmountType
import com.ioaogoasdf.data.SmallwithdrawalsData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewAmountAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val adapter = NewAmountAdapter(activity)
    private val list = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        adapter = this@NewAmountAdapterTest.adapter
    }

    init {
        activity.setContentView(list)
        adapter.setData(listOf(AmountType(0.3f, 0, 300, 1), AmountType(1f, 3, 1_000, 1),
            AmountType(20f, 0, 20_000, 1), AmountType(100f, 0, 100_000, 0)))
    }

    /**
     * Idles first so the adapter's latest data is laid out and bound before the rows are read.
     */
    private fun rows(): List<Triple<String, String, Int>> {
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            val title = it.findViewById<TextView>(R.id.amount_txt_title)
            Triple(title.text.toString(), it.findViewById<TextView>(R.id.amount_txt_tip).text.toString(), title.currentTextColor)
        }
    }

    private val grey = Color.parseColor("#FF999999")
    private val exchangeable = Color.parseColor("#FF333333")

    @Test
    fun amountsShowTipsAndGreyUntilAffordable() {
        assertEquals(listOf("0.3元" to "每天提现", "1.0元" to "连续签到3天", "20.0元" to "接近5%人完成",
            "100.0元" to "接近1%人完成"), rows().map { it.first to it.second })
        assertEquals(List(4) { grey }, rows().map { it.third })
        adapter.setPossessCoin(100_000)
        // With 100_000 coin held, only the last row stays grey; reset returns every row to grey.
        assertEquals(listOf(exchangeable, exchangeable, exchangeable, grey), rows().map { it.third })
        adapter.reset()
        assertEquals(List(4) { grey }, rows().map { it.third })
    }

    @Test
    fun smallWithdrawalLeadsAndIsReplaced() {
        // Two calls leave a single small-withdrawal row: 0.2 replaces 0.1 at the head instead of
        // adding a second row.
        adapter.setSmallwithdrawalsData(SmallwithdrawalsData.SmallwithdrawalsResp(0.1f))
        adapter.setSmallwithdrawalsData(SmallwithdrawalsData.SmallwithdrawalsResp(0.2f))
        assertEquals(listOf("0.2元", "0.3元", "1.0元", "20.0元", "100.0元"), rows().map { it.first })
    }

    @Test
    fun clickHandsTheRowPositionAndAmount() {
        var clicked: Pair<Int, Float>? = null
        adapter.setOnItemClickListener(object : NewAmountAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, amountType: AmountType) {
                clicked = position to amountType.amount
            }
        })
        rows()
        // The click reports adapter position 2 and that row's amount, 20.
        list.getChildAt(2).performClick()
        assertEquals(2 to 20f, clicked)
    }
}
