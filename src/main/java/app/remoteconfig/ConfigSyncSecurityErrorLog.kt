package app.remoteconfig

/**
 * Log text for a sync that failed on the security config.
 */
internal class ConfigSyncSecurityErrorLog(val handler: ConfigSyncHandler) : () -> String {
    override fun invoke(): String = "${handler.tag} syncConfig() : Security config error"
}
