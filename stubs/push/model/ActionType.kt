// Stand-in for the MoEngage push-base action kinds (not served): one per push.actions class.
package push.model

enum class ActionType { NAVIGATION, CUSTOM, REQUEST_NOTIFICATION }
