// Plain stand-in for MoEngage's internal view size (not served here); only what the merged dispatcher cases call.
package app.image.request

data class ViewDimension(val width: Int, val height: Int)
