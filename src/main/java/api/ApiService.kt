/*
 * Declares the network calls for test campaigns, campaign payloads and metadata, stat uploads and
 * event uploads; each takes a request object and returns a Result.
 */
package api

import core.Result
import request.CampaignRequest
import app.campaign.request.DeviceRequest
import app.campaign.request.PayloadRequest
import app.campaign.request.StatRequest

internal interface ApiService {
    fun fetchTestCampaign(requestDetails: DeviceRequest): Result
    fun fetchCampaignPayload(requestDetails: CampaignRequest): Result
    fun uploadStats(requestDetails: StatRequest): Result
    fun fetchCampaignMeta(requestDetails: CampaignRequest): Result
    fun uploadNortaVanEvents(events: PayloadRequest): Result
}
