// Stand-in for the MoEngage push-base message listener (not served): it shows a marketing push the SDK hands it
// (its title gcm_title and message gcm_alert) on the SDK's channel, with the icon and colour the app set the SDK up
// with; a tap opens the app with that push's data. Its log lines are the tree's (app/push/callback).
package com.moengage.pushbase.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import app.notification.NotificationText
import app.push.callback.CreateNotificationLog
import app.push.callback.NotificationReceivedLog
import app.push.callback.PostNotificationLog
import com.moengage.core.MoEngage

open class PushMessageListener {
    val tag = "PushBase_8.0.1_PushMessageListener"

    /** Shows the push when it carries a title and a message; its campaign id keys the notification. */
    open fun onMessageReceived(context: Context, payload: Bundle) {
        Log.d("MoEngage", NotificationReceivedLog(this)())
        val text = NotificationText(payload.getString("gcm_title").orEmpty(), payload.getString("gcm_alert").orEmpty(),
            payload.getString("gcm_subtext").orEmpty())
        if (text.title.isBlank() || text.message.isBlank()) return
        Log.d("MoEngage", CreateNotificationLog(this)() + text)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel("moe_default_channel", "General", NotificationManager.IMPORTANCE_DEFAULT))
        val meta = MoEngage.defaultBuilder?.initConfig?.push?.meta
        val builder = NotificationCompat.Builder(context, "moe_default_channel").setContentTitle(text.title)
            .setContentText(text.message).setSmallIcon(meta?.smallIcon ?: context.applicationInfo.icon).setAutoCancel(true)
        if (text.summary.isNotBlank()) builder.setSubText(text.summary)
        if (meta != null) builder.setColor(context.getColor(meta.notificationColor))
        val id = payload.getString("gcm_campaign_id", text.title).hashCode()
        // The notification's id is its tap's request code: each tap carries its own push.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            builder.setContentIntent(PendingIntent.getActivity(context, id, it.putExtras(payload),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        }
        manager.notify(id, builder.build())
        Log.d("MoEngage", PostNotificationLog(this)())
    }
}
