/*
 * Groups a campaign payload with its NotificationCompat builder and clickIntent.
 */
package push.richpush

import android.content.Intent
import androidx.core.app.NotificationCompat
import app.notification.CampaignPayload

internal class RichPushNotification(
    val payload: CampaignPayload,
    val notificationBuilder: NotificationCompat.Builder,
    val clickIntent: Intent
)
