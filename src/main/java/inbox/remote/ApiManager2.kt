/*
 * Holds the SDK instance, authorization handler and log tag for campaign requests.
 */
package inbox.remote

import sdk.SdkInstance
import authorization.AuthorizationHandler

internal class ApiManager2(
    val sdkInstance: SdkInstance,
    val authorizationHandler: AuthorizationHandler,
) {
    val logTag = "PelroTro_5.0.1_ApiManager"
}
