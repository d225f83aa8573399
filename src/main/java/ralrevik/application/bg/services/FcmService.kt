/*
 * Receives Firebase Cloud Messaging token updates and messages and routes them to the push SDKs or
 * to a local notification. A new token goes to MoEngage and to the server only when a session
 * exists, and goes to CleverTap and AppsFlyer in every case. A data message goes to MoEngage if it
 * is tagged for it, otherwise to CleverTap if that SDK recognises it, and otherwise
 * showNotification builds one locally. A message with only a notification part also goes to
 * showNotification. onMessageReceived stores the service in fcmService first, because
 * showNotification reads that field.
 */
package ralrevik.application.bg.services

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.prefs.PreferenceStore
import app.ui.NotificationChannels
import com.appsflyer.AppsFlyerLib
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import compat.NotificationSetup
import logging.ErrorReporter
import org.greenrobot.eventbus.EventBus
import fcmpush.PushHandler
import logging.SdkLogger
import app.diagnostics.IsFromMoEngagePlatformLog
import moepush.MoEngagePushHelper
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ralrevik.application.R
import ralrevik.application.Ralrevik
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.data.remote.apimanager.ApiManager2
import ralrevik.application.ui.activity.PinLockActivity
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.utils.Utils

class FcmService : FirebaseMessagingService() {
    /**
     * Set at the start of onMessageReceived, so showNotification must only run after that, since
     * reading an unset lateinit property throws.
     */
    lateinit var fcmService: FcmService
    /**
     * Incremented on each notify, so every notification gets its own id and does not replace the
     * one before; it restarts at 1 for each service instance.
     */
    var notificationId = 1
    val cleverTapHelper = CTFcmMessageHandler()

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        val fcmToken = PreferenceStore.getStringWithDefault("fcmtoken", "")
        // MoEngage and the server get the token only when it is non-null and session credentials
        // exist; the CleverTap and AppsFlyer calls below run even for a null token.
        if (token != null && Utils.hasSessionCredentials()) {
            // Pass the new token on to MoEngage
            PushHandler.getInstance().handlePushToken(applicationContext, token)

            // Send the token to the server only when it changed
            if (token != fcmToken) {
                // A new CompositeDisposable is created on each call, and nothing here keeps or
                // disposes it.
                ApiManager2.sendDeviceToken(CompositeDisposable(), Ralrevik.getInstance(), token)
            }
        }
        cleverTapHelper.onNewToken(applicationContext, token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        fcmService = this
        try {
            // The data payload wins, so a message with both data and a notification part is
            // handled only on this branch.
            if (remoteMessage.data.isNotEmpty()) {
                // Copies the string map into a Bundle because CleverTap's getNotificationInfo
                // takes a Bundle.
                val extras = Bundle()
                for ((key, value) in remoteMessage.data) {
                    extras.putString(key, value)
                }
                val cleverInfo = CleverTapAPI.getNotificationInfo(extras)

                val pushHelper = MoEngagePushHelper.getInstance()
                val pushPayload = remoteMessage.data
                // Any error while reading the payload is logged with the MoEngage diagnostic and
                // counts as not a MoEngage push, so the message falls through to the next checks.
                val isMoEngagePushReceived = try {
                    pushPayload.containsKey("push_from") && "moengage" == pushPayload["push_from"]
                } catch (e: Throwable) {
                    SdkLogger.print(1, e, IsFromMoEngagePlatformLog(pushHelper))
                    false
                }
                // Order matters: MoEngage is checked first, then CleverTap, and only messages that
                // match neither reach the local notification path.
                if (isMoEngagePushReceived) {
                    // Pass the message onto MoEngage
                    PushHandler.getInstance().handlePushPayload(fcmService, remoteMessage.data)
                } else if (cleverInfo.fromCleverTap) {
                    cleverTapHelper.createNotification(applicationContext, remoteMessage)
                } else {
                    var title: String? = null
                    val message: String?
                    var coinPair: String? = null
                    val messageTitle = "Ralrevik"
                    val data = remoteMessage.data
                    // The display text serves as title unless a title is sent
                    if (data.containsKey("display")) {
                        title = data["display"]
                    }
                    // A coinPair marks a rate alert: a CleverTap analytics event is sent with the
                    // pair and an empty rate, and the pair is passed on so showNotification posts
                    // a rate alert event.
                    if (data.containsKey("coinPair")) {
                        coinPair = data["coinPair"]
                        val eventData = hashMapOf<String, Any?>()
                        eventData["pair"] = coinPair
                        eventData["rate"] = ""
                        AnalyticsManager.sendEvent(RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "rate-alert-notification-received", eventData))
                    }
                    // Checked after display, so a title key overrides it; for example display "BTC
                    // up" with title "Alert" gives "Alert", and with neither key messageTitle is
                    // used.
                    if (data.containsKey("title")) {
                        title = data["title"]
                    }
                    message = data["message"]
                    // Without a message key nothing is shown, though any rate alert analytics
                    // event has already been sent.
                    if (message != null) {
                        showNotification(message, title
                                ?: messageTitle, coinPair)
                    }
                }
            } else if (remoteMessage.notification != null) {
                val message = remoteMessage.notification!!.body
                // Messages with only a notification part always get the fixed app title and no
                // rate value.
                showNotification(message, "Ralrevik", null)
            }
        } catch (e: Exception) {
            // Any exception during handling is reported here instead of propagating out of the
            // service.
            ErrorReporter.report(e, "FcmService", "onMessageReceived")
        }
    }

    /**
     * Builds and posts a notification whose tap opens MainActivity, or PinLockActivity when pin
     * lock is not "off", and posts EventBus events for whitelist and rate alert messages;
     * rateValue carries the coin pair, and null or empty skips the rate event.
     */
    fun showNotification(message: String, title: String, rateValue: String?) {
        val PinLockStatus: String
        PinLockStatus = PreferenceStore.getPreferences("prefPinLock", "off")
        // Posts on the "noti" channel; on Android O and later a channel is created just before
        // notify.
        val notification = NotificationCompat.Builder(fcmService, "noti")
        notification.setContentTitle(title)
        notification.setContentText(message)
        notification.setAutoCancel(true)
        notification.setSmallIcon(R.drawable.zebpaylogosmall)
        notification.setSmallIcon(R.drawable.zebpaylogo)
        notification.setColor(resources.getColor(R.color.colorPrimary))
        notification.setStyle(NotificationCompat.BigTextStyle().bigText(message))
        val intent: Intent
        // Any stored value other than exactly "off" sends the tap through PinLockActivity.
        intent = if (PinLockStatus == "off") Intent(fcmService, MainActivity::class.java) else Intent(fcmService, PinLockActivity::class.java)
        // Whitelist detection is by text: the message must contain both "whitelisted" and
        // "successfully", matched case-sensitively.
        if (message.contains("whitelisted") && message.contains("successfully")) {
            val messageEvent = MessageEvent(ApiEventType.WhiteListNotificationAlert.value, true)
            EventBus.getDefault().post(messageEvent)
        }
        if (rateValue != null && rateValue != "") {
            val messageEvent = MessageEvent(ApiEventType.RateAlertNotificationAlert.value, rateValue)
            EventBus.getDefault().post(messageEvent)
        }
        // Assigning flags replaces any earlier ones, and the next line adds a third, so exactly
        // these three are set.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        val pendingIntent: PendingIntent
        // From Android 12 (S) a mutability flag is required, so FLAG_IMMUTABLE is used there and
        // FLAG_UPDATE_CURRENT on older versions; request code 0 is used for every notification.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getActivity(fcmService, 0, intent, PendingIntent.FLAG_IMMUTABLE) else PendingIntent.getActivity(fcmService, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        notification.setContentIntent(pendingIntent)
        val manager = fcmService.getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
        val prefMap = Utils.getBooleanPrefsMap("prefUserSetting")
        // Each entry of the user's boolean settings map is checked; keys other than the two below
        // are ignored.
        if (prefMap != null) for ((key1, value) in Utils.getBooleanPrefsMap("prefUserSetting")!!) {
            when (key1.toString()) {
                "vibrateNotification" -> if (value) {
                    val n = notification.build()
                    n.flags = Notification.FLAG_AUTO_CANCEL
                    n.defaults = n.defaults or Notification.DEFAULT_VIBRATE
                }
                "rateAlertNotification" -> if (value) {
                    val audio = Ralrevik.getInstance().getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    val mode = audio.ringerMode
                    // Unknown ringer modes count as silent, so the tone plays only in normal mode.
                    val status: String = when (mode) {
                        AudioManager.RINGER_MODE_NORMAL -> "Normal"
                        AudioManager.RINGER_MODE_SILENT -> "Silent"
                        AudioManager.RINGER_MODE_VIBRATE -> "Vibrate"
                        else -> "Silent"
                    }
                    // Play the alert tone only when the ringer is on
                    if (status == "Normal") {
                        val mp = MediaPlayer.create(fcmService, R.raw.tone)
                        // Releases the player once playback ends, so each alert's player is freed
                        // on its own.
                        mp.setOnCompletionListener { it.release() }
                        mp.start()
                    }
                }
            }
        }
        // Channels exist only from Android O; creating one that already exists again does not
        // reset settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationSetup.prepare()
            val channel = NotificationChannels.createChannel()
            manager?.createNotificationChannel(channel)
        }
        if (manager != null) {
            // Post-increment: the first notification uses id 1, the next 2, and so on.
            manager.notify(notificationId++, notification.build())
        }
    }
}
