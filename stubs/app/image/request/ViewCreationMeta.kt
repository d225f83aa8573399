// Plain stand-in for MoEngage's internal in-app view sizes (not served here); only what the merged dispatcher cases call.
package app.image.request

class ViewCreationMeta(
    val deviceDimensions: ViewDimension,
    val statusBarHeight: Int,
    val inset: Insets2 = Insets2(0.0, 0.0, 0.0, 0.0),
)
