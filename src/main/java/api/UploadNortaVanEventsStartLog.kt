package api

/**
 * Fixed start message for uploadNortaVanEvents, built on the manager's logTag.
 */
internal class UploadNortaVanEventsStartLog(val apiManager: ApiManager2) : () -> String {
    override fun invoke(): String {
        return "${apiManager.logTag} uploadNortaVanEvents(): Uploading Test InApp Events"
    }
}
