/*
 * Sends a speech-to-text match request body to its configured URL and returns the Boolean from
 * sendRequest.
 */
package co.belrabex.hyperkyc.ui.viewmodels

import sm.H_2

internal suspend fun VideoStatementVM.sendSpeechToTextMatchRequest(requestBody: H_2): Boolean {
    val uri = videoStatementConfig.speechToTextMatchUrl
    return sendRequest(uri, requestBody, VideoStatementVM.RequestType.SPEECH_TO_TEXT_MATCH)
}
