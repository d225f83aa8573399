// Plain stand-in for MoEngage's internal storage-key lookup (not served here); only what the merged dispatcher cases call.
package security

import android.content.Context
import sdk.SdkInstance
import java.util.UUID

private val keys = HashMap<String, String>()

/** One 32-character key per instance for this process. */
fun getEncryptionKey(context: Context, sdkInstance: SdkInstance): String = synchronized(keys) {
    keys.getOrPut(sdkInstance.instanceMeta.instanceId) { UUID.randomUUID().toString().replace("-", "") }
}
