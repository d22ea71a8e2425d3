/*
 * Builds its view in code: a title, a message chosen by mode, and a button that dismisses the
 * dialog. Showing it in mode 2 sets key_read_current_report to true and posts
 * ReportStateChangeEvent. App sets the flag back to false on each ReportEvent, so the flag tracks
 * whether the current report has been seen.
 */
package com.module.syrsyfdhcdvvv.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.base.core.prefs.Prefs
import com.common.util.display.DisplayUtil
import com.module.syrsyfdhcdvvv.event.ReportStateChangeEvent
import org.greenrobot.eventbus.EventBus

/**
 * The phone report. Mode 1: the first report is not ready yet; 2: a new report, which is marked
 * read once shown; 3: the report was read already.
 */
class ReportDialog(context: Context, private val mode: Int) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 24 dp around the content and above the button.
        val padding = DisplayUtil.dp2px(24f).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                textSize = 18f
                text = "手机状况报告"
            })
            addView(TextView(context).apply { text = message() })
            addView(TextView(context).apply {
                gravity = Gravity.END
                setPadding(0, padding, 0, 0)
                text = "知道了"
                setOnClickListener { dismiss() }
            })
        })
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every show, so a mode 2 dialog shown twice marks the report read and
        // posts the event twice.
        if (mode == 2) {
            Prefs.getInstance().putBoolean("key_read_current_report", true)
            // Lets observers refresh their report state after the flag has changed.
            EventBus.getDefault().post(ReportStateChangeEvent())
        }
    }

    /**
     * Mode 3 and any unknown mode take the else text.
     */
    private fun message(): String = when (mode) {
        1 -> "首份报告正在生成中，请稍后再来查看"
        2 -> "本期报告已生成：手机空间、垃圾与电池状况已检测完毕"
        else -> "本期报告已查看，下期报告生成后再来看看吧"
    }
}
