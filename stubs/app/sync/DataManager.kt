// Plain stand-in for MoEngage's internal device component (not served here); only what the merged dispatcher cases call.
package app.sync

import sdk.SdkInstance

class DataManager(val sdkInstance: SdkInstance)
