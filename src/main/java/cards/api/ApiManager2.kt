/*
 * Holds the SDK instance, authorization handler and log tag shared by card requests.
 */
package cards.api

import authorization.AuthorizationHandler
import sdk.SdkInstance

internal class ApiManager2(val sdkInstance: SdkInstance, val authorizationHandler: AuthorizationHandler) {
    val tag = "CardsCore_2.0.2_ApiManager"
}
