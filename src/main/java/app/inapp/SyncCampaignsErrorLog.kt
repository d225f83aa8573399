package app.inapp

/**
 * Prefix for a failure while syncing in-app campaigns after a config sync.
 */
internal object SyncCampaignsErrorLog : () -> String {
    override fun invoke(): String = "Core_ConfigSyncHandler syncConfig() : in-app campaign sync failed"
}
