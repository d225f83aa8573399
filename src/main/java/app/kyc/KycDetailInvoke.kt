/*
 * Collecting the returned flow starts the use case's fetchData on its scope on the IO dispatcher
 * and emits nothing.
 */
package app.kyc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class KycDetailInvoke(
    private val useCase: KYCDetailUseCase
){
    operator fun invoke(): Flow<Unit> = flow {
        useCase.scope.launch(Dispatchers.IO){
            useCase.fetchData()
        }
    }
}
