/*
 * Sends a liveness request body to the configured liveness URL and returns the result of
 * sendRequest.
 */
package co.belrabex.hyperkyc.ui.viewmodels

import sm.A_2

internal suspend fun VideoStatementVM.sendLivenessRequest(requestBody: A_2): Boolean {
    val uri = videoStatementConfig.livenessUrl
    return sendRequest(uri, requestBody, VideoStatementVM.RequestType.LIVENESS)
}
