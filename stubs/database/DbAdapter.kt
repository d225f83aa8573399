// Plain stand-in for MoEngage's internal database adapter (not served here); only what the merged dispatcher cases call.
package database

import android.content.Context
import sdk.SdkInstance

class DbAdapter(val context: Context, val sdkInstance: SdkInstance)
