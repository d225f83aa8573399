// Stand-in for an API-level (Android O) outline the app's FCM service calls before it creates its
// notification channel (not served): the channel itself is made by the caller, so nothing is left to do here.
package compat

object NotificationSetup {
    fun prepare() {}
}
