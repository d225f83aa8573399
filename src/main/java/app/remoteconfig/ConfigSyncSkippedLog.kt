package app.remoteconfig

/**
 * Log text for a sync skipped because the instance id is blank.
 */
internal class ConfigSyncSkippedLog(val handler: ConfigSyncHandler) : () -> String {
    override fun invoke(): String = "${handler.tag} syncConfig() : App id is empty, will not sync config"
}
