// Plain stand-in for MoEngage's internal in-app action (not served here); only what the merged dispatcher cases call.
package app.model

import app.action.ActionType

class InAppAction(val actionType: ActionType)
