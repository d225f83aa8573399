package app.inapp

/**
 * Log text when a general in-app is about to be looked up.
 */
internal class ShowGeneralInAppStartMessage(val handler: ViewBuilder) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} showGeneralInApp() : "
  }
}
