// Stand-in for the marketing SDK's request helpers (not served): the base URI of the SDK's API and
// a request builder for it.
package utils

import android.net.Uri
import authorization.AuthorizationHandler
import network.HttpMethod
import network.RequestBuilder
import sdk.SdkInstance

/** The SDK's API base; the stand-in's executor never sends to it. */
fun getBaseUriBuilder(sdkInstance: SdkInstance): Uri.Builder =
    Uri.Builder().scheme("https").authority("marketing.invalid")

internal fun getRequestBuilder(
    uri: Uri,
    method: HttpMethod,
    sdkInstance: SdkInstance,
    authorizationHandler: AuthorizationHandler,
    networkDataEncryptionKey: String?,
): RequestBuilder = RequestBuilder(uri, method)
