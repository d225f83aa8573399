package app.kyc

import Tl.c0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class KycDetailInvoke(
    private val useCase: KYCDetailUseCase
){
    /**
     * Emits nothing. Collecting only launches fetchData and completes without waiting for it.
     */
    operator fun invoke(): Flow<Unit> = flow {
        useCase.scope.launch(c0_2.c){
            useCase.fetchData()
        }
    }
}
