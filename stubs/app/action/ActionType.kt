// Plain stand-in for MoEngage's internal in-app action kind (not served here); only what the merged dispatcher cases call.
package app.action

enum class ActionType { DISMISS }
