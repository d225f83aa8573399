// Plain stand-in for MoEngage's internal device-authorization job (not served here); only what the
// merged dispatcher cases call.
package app.dispatch3

import authorization.AuthorizationHandler

/** The job queued as "DEVICE_NETWORK_AUTHORIZATION"; the authorization service is absent here. */
internal class BaseTextBinding(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        val handler = target as AuthorizationHandler
        handler.sdkInstance.logger.log { "${handler.authTag} authoriseDevice() : authorization service absent" }
    }
}
