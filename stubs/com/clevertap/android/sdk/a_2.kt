// Plain stand-in for CleverTap's internal PushPermissionManager state (the served SDK keeps its
// activity and settings-opened flag private); only what the merged dispatcher cases call.
package com.clevertap.android.sdk

import android.app.Activity

class a_2(@JvmField val c: Activity) {
    /** Set once the notification settings screen was opened. */
    @JvmField
    var d: Boolean = false
}

/** InAppNotificationActivity.didDismiss is package-private in the served SDK; merged SDK lambdas reach it here. */
fun InAppNotificationActivity.dismissInApp(data: android.os.Bundle?) = didDismiss(data)
