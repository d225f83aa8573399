package app.factory

/**
 * Fixed text with no state, so one shared instance is enough.
 */
internal object DeviceEventLog : () -> String {
    override fun invoke() = "PushAmp_MessageSyncer trySync() : network sync not allowed, skipping"
}
