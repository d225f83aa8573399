// Plain stand-in for MoEngage's internal remote repository (not served here); only what the merged dispatcher cases call.
package remote

import sdk.SdkInstance

class RequestStore(val sdkInstance: SdkInstance, val authorizationHandler: Any)
