/*
 * Lazy log message giving only the manager's uploadStats() prefix, without stats.
 */
package api

internal class UploadStatsLog(private val apiManager: ApiManager2) : () -> String {

    override fun invoke() = "${apiManager.logTag} uploadStats() : "
}
