/*
 * Pairs the remote log entries to upload with the settings taken from an existing BaseRequest.
 */
package app.requests

import remotelog.RemoteLog

internal class RemoteLogsRequest(
    request: BaseRequest,
    val remoteLogs: List<RemoteLog>
) : BaseRequest(request)
