package app.remoteconfig

/**
 * Log text written before the config is fetched.
 */
internal class ConfigSyncFetchLog(val handler: ConfigSyncHandler) : () -> String {
    override fun invoke(): String = "${handler.tag} syncConfig() : fetching config"
}
