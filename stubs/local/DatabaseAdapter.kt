// Plain stand-in for MoEngage's internal local repository (not served here); only what the merged dispatcher cases call.
package local

import android.content.Context
import repository.StorageHandler
import sdk.SdkInstance

class DatabaseAdapter(val context: Context, val storage: StorageHandler, val sdkInstance: SdkInstance)
