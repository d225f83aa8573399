/*
 * Implements PushRepository for one SdkInstance. Enabling push goes through SdkMetadata. Token
 * reads, token writes and registration reads go to the repository component that ComponentCache
 * returns for this context and instance, which is looked up again on every call.
 */
package push.token

import model.AccountViewModel
import sdk.SdkInstance
import android.content.Context
import app.factory.ComponentCache
import core2.SdkMetadata

class SdkPushRepository(private val context: Context, private val sdkInstance: SdkInstance) : PushRepository {

    override fun enablePush(): Boolean {
        // apply returns the isPushEnabled result. The caller gets false when nothing was done, and
        // true after enablePush ran.
        return SdkMetadata.isPushEnabled(sdkInstance).apply {
            if (this.not()) {
                sdkInstance.logger.log { "enablePush() : Calling enablePush when push is not enabled on the instance, will have no effect on the instance" }
            } else {
                SdkMetadata.enablePush(context, sdkInstance)
            }
        }
    }

    override fun getToken(): String {
        with(ComponentCache.getRepositoryComponent(context, sdkInstance)) {
            return this.localStore().token
        }
    }

    override fun getRegistrationState(): AccountViewModel {
        return ComponentCache.getRepositoryComponent(context, sdkInstance).getRegistrationState()
    }

    override fun storeToken(token: String) {
        ComponentCache.getRepositoryComponent(context, sdkInstance).storeToken(token)
    }
}
