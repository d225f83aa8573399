// Stand-in for the marketing SDK's storage provider (not served): one context and instance per store.
package app.database

import android.content.Context
import sdk.SdkInstance

class StorageProvider(val context: Context, val sdkInstance: SdkInstance)
