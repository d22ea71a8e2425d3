/*
 * Sets up the application: it initialises AppContext, records the install time once, and
 * subscribes to the event bus so each newly due report is marked unread.
 */
package com.ioaogoasdf

import android.app.Application
import com.base.core.AppContext
import com.base.core.prefs.Prefs
import com.module.syrsyfdhcdvvv.event.ReportEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Must come before every Prefs call, since Prefs reads the context through AppContext.
        AppContext.init(this)
        // The install time is stored on the first start only; the toolbox's report reads it.
        if (Prefs.getInstance().getLong("key_install_time_long", 0L) == 0L) {
            Prefs.getInstance().putLong("key_install_time_long", System.currentTimeMillis())
        }
        // Registering the application object keeps onReportDue receiving ReportEvent posts for as
        // long as the process lives.
        EventBus.getDefault().register(this)
    }

    /** A new report is due, so it is unread until its dialog is opened. */
    @Subscribe
    fun onReportDue(event: ReportEvent) {
        // ReportDialog in mode 2 sets this flag back to true.
        Prefs.getInstance().putBoolean("key_read_current_report", false)
    }
}
