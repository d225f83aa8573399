// Plain stand-in for MoEngage's internal database helper (not served here); only what the merged dispatcher cases call.
package local

import android.content.Context
import database.DbAdapter
import sdk.SdkInstance

class CollectionUtils(val context: Context, val databaseAdapter: DbAdapter, val sdkInstance: SdkInstance)
