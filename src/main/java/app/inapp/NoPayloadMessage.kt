package app.inapp

/**
 * Log text when the campaign payload could not be fetched.
 */
internal class NoPayloadMessage(val handler: ViewBuilder) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} showGeneralInApp() : Campaign Payload is empty. Cannot show campaign."
  }
}
