/*
 * Builds, when invoked, the log line for dismissing and re-rendering in-apps on orientation
 * change.
 */
package app.inapp

import kotlin.jvm.functions.Function0

internal class OrientationChangeMessage(val handler: ConfigurationChangeHandler) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} handleInAppsOnOrientationChange() : Dismiss & Re-render InApp if required"
  }
}
