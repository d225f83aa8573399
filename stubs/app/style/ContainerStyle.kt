// Stand-in for the marketing SDK's in-app container style (not served): its width and height as
// percentages of the screen and its video display size.
package app.style

import app.campaign.DisplayMode

class ContainerStyle(val width: Double, val height: Double, val displaySize: DisplayMode? = null)
