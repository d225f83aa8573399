/*
 * Names the two push providers the code distinguishes: FCM and PUSH_KIT.
 */
package app.notification

enum class PushProvider { FCM, PUSH_KIT }
