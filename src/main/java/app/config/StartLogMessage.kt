package app.config

/**
 * Log text written when the configuration handler starts.
 */
internal class StartLogMessage(val handler: ConfigurationHandler) : Function0<String> {
    override fun invoke(): String = "${handler.tag} process() : "
}
