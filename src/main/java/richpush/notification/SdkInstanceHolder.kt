/*
 * Wraps one SdkInstance and exposes it as a read-only property.
 */
package richpush.notification

import sdk.SdkInstance

internal class SdkInstanceHolder(val sdkInstance: SdkInstance)
