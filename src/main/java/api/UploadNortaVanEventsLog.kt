package api

/**
 * Bare uploadNortaVanEvents prefix, used for messages other than the start one.
 */
internal class UploadNortaVanEventsLog(val apiManager: ApiManager2) : () -> String {
    override fun invoke(): String {
        return "${apiManager.logTag} uploadNortaVanEvents() : "
    }
}
