// Plain stand-in for MoEngage's internal storage component (not served here); only what the merged dispatcher cases call.
package app.dispatch2

import android.content.Context
import sdk.SdkInstance

class ActionHandler(val context: Context, val sdkInstance: SdkInstance)
