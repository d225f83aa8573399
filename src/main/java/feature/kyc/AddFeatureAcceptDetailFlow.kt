/*
 * Calls the add-feature-accept-detail API inside a flow collector and emits one Outcome for the
 * call, either failure or success.
 */
package feature.kyc

import app.core.Outcome
import app.core.toFailure
import app.user.network.UserApi
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

suspend fun FlowCollector<Outcome<String, Any>>.addFeatureAcceptDetailFlow(api: UserApi,featureId: Int, depositAmount: String){
    // Only one value is emitted per call, and the result branch decides which.
    when (val result = api.addFeatureAcceptDetail(featureId,depositAmount)){
        is ApiResult.ApiResultFailure->{
            emit(result.error.toFailure())
        }
        is ApiResult.ApiResultSuccess->{
            emit(Outcome.Success(result.data.body!!))
        }
    }

}
