/*
 * Declares the single campaign-fetch call, returning a Result.
 */
package inbox.remote

import model.Result
import campaigns.ApiSuccessResponse

internal interface CampaignRepository {
    fun fetchCampaigns(apiRequest: ApiSuccessResponse): Result
}
