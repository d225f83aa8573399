package app.inapp

/**
 * Log text for a failure while showing a general in-app.
 */
internal class ShowGeneralInAppErrorMessage(val handler: ViewBuilder) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} showGeneralInApp() : "
  }
}
