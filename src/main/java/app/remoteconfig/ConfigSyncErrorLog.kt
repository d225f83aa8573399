package app.remoteconfig

/**
 * Prefix for any other sync failure.
 */
internal class ConfigSyncErrorLog(val handler: ConfigSyncHandler) : () -> String {
    override fun invoke(): String = "${handler.tag} syncConfig() : "
}
