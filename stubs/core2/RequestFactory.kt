// Plain stand-in for MoEngage's internal request builder (not served here); only what the message syncer calls.
package core2

import android.content.Context
import app.requests.BaseRequest
import app.session.PlatformInfo
import sdk.SdkInstance
import java.util.UUID

object RequestFactory {
    /** The fields every sync request carries: a fresh request id and the platform. */
    fun createSyncInfoRequest(context: Context, sdkInstance: SdkInstance): BaseRequest =
        BaseRequest(UUID.randomUUID().toString(), PlatformInfo("ANDROID", "android"))
}
