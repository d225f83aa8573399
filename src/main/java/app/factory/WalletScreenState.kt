// Plain stand-in for MoEngage's internal inbox component (not served here); only what the merged dispatcher cases call.
package app.factory

import android.content.Context
import sdk.SdkInstance

internal class WalletScreenState(val context: Context, val sdkInstance: SdkInstance)
