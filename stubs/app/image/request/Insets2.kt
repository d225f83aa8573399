// Plain stand-in for MoEngage's internal in-app spacing (not served here); only what the merged dispatcher cases call.
package app.image.request

data class Insets2(val left: Double, val right: Double, val top: Double, val bottom: Double)
