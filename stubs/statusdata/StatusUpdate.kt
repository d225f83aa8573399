// Plain stand-in for MoEngage's internal inbox refresh result (not served here); only what the merged dispatcher cases call.
package statusdata

class StatusUpdate(val value: Boolean)
