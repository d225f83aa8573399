/*
 * A class with no members that takes a Context and an SdkInstance only as constructor parameters.
 */
package core

import sdk.SdkInstance
import android.content.Context

internal class ContextValidator(
    context: Context,
    sdkInstance: SdkInstance
)
