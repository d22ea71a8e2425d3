/*
 * Recounts when the listener connects and on every posted or removed notification, then posts the
 * result as a NotificationCountEvent.
 */
package com.module.notification

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import com.module.event.NotificationCountEvent
import org.greenrobot.eventbus.EventBus

/** The app's notification listener: posts how many active notifications can be cleared. */
class NotificationCountService : NotificationListenerService() {
    override fun onListenerConnected() = postCount()

    override fun onNotificationPosted(sbn: StatusBarNotification?) = postCount()

    override fun onNotificationRemoved(sbn: StatusBarNotification?) = postCount()

    private fun postCount() {
        // activeNotifications can be null, which counts as 0; only clearable notifications count,
        // so ongoing ones are left out.
        EventBus.getDefault().post(NotificationCountEvent(activeNotifications?.count { it.isClearable } ?: 0))
    }
}
