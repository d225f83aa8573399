/*
 * Lazy log message: the manager's uploadStats() prefix followed by the request's stats JSON.
 */
package api

import app.campaign.request.StatRequest

internal class UploadStatsErrorLog(private val apiManager: ApiManager2, private val statRequest: StatRequest) : () -> String {

    override fun invoke() = "${apiManager.logTag} uploadStats() : ${statRequest.stat.statsJson}"
}
