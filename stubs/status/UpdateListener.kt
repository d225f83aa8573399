// Plain stand-in for MoEngage's internal inbox refresh listener (not served here); only what the merged dispatcher cases call.
package status

import statusdata.StatusUpdate

interface UpdateListener {
    fun onUpdate(update: StatusUpdate?)
}
