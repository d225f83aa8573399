// Stand-ins for the marketing SDK's sync classes (not served) whose log lines the app's own
// message classes build.
package app.sync

/** The sync scheduler; its lines start with "Core_SyncHandler". */
class SyncHandler {
    val tag = "Core_SyncHandler"
}

/** The report meta builder. */
class SessionMeta {
    val tag = "Core_ReportsManager"
}
