/*
 * Invokable wrapper that sends a feature id and detail text through ApiManager's
 * addFeatureAcceptDetail.
 */
package ralrevik.application.data.remote.apimanager

class AddFeatureDetailCoroutine(
    private val featureId: Int,
    private val featureDetail: String
) {
    suspend operator fun invoke() =
        ApiManager.getInstance().addFeatureAcceptDetail(featureId, featureDetail)
}
