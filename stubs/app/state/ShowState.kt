// Plain stand-in for MoEngage's internal in-app show state (not served here); only what the merged dispatcher cases call.
package app.state

class ShowState(val lastShownCampaign: Any?, val lastShowTime: Long)
