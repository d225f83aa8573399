/*
 * Sends a face-match request body to the configured face-match URL and returns the result of
 * sendRequest.
 */
package co.belrabex.hyperkyc.ui.viewmodels

import sm.A_2

internal suspend fun VideoStatementVM.sendFaceMatchRequest(requestBody: A_2): Boolean {
    val uri = videoStatementConfig.faceMatchUrl
    return sendRequest(uri, requestBody, VideoStatementVM.RequestType.FACE_MATCH)
}
