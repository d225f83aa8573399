// Plain stand-in for MoEngage's internal in-app view engine (not served here); only what the merged dispatcher cases call.
package app.image

import app.image.request.ViewDimension

internal open class InAppView(val primaryContainerExcludeDimen: ViewDimension)
