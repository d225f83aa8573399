// Plain stand-in for MoEngage's internal nudge position (not served here); only what the merged dispatcher cases call.
package app.position

enum class InAppPosition { TOP, BOTTOM, BOTTOM_LEFT, BOTTOM_RIGHT, ANY }
