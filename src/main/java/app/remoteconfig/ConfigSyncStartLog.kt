package app.remoteconfig

/**
 * Log text written when a config sync starts.
 */
internal class ConfigSyncStartLog(val handler: ConfigSyncHandler) : () -> String {
    override fun invoke(): String = "${handler.tag} syncConfig() : "
}
