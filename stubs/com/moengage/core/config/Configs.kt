// Stand-in for the MoEngage core SDK's configuration classes (not served): plain holders.
package com.moengage.core.config

class NotificationConfig(
    val smallIcon: Int,
    val largeIcon: Int,
    val notificationColor: Int,
    val isMultipleNotificationInDrawerEnabled: Boolean,
    val isBuildingBackStackEnabled: Boolean,
)

class FcmConfig(val isRegistrationEnabled: Boolean)

class InAppConfig(val optedOutActivities: Set<Class<*>?>)

class LogConfig(val level: Int, val isEnabledForReleaseBuild: Boolean)

class PushConfig {
    var meta: NotificationConfig? = null
    var fcm: FcmConfig? = null
}

class InitConfig(var appId: String) {
    val push = PushConfig()
    var inApp: InAppConfig? = null
    var log: LogConfig? = null
}
