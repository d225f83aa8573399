// Plain stand-in for MoEngage's internal card click handler (not served here); only what the merged dispatcher cases call.
package action

import android.app.Activity
import sdk.SdkInstance

class CardActionHandler(val activity: Activity, val sdkInstance: SdkInstance)
