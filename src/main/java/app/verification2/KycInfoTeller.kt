/*
 * Contract for a holder that loads, caches and publishes the user's verification status.
 */
package app.verification2

import app.scope.AppScope
import kotlinx.coroutines.flow.MutableStateFlow

//Status of user
interface KycInfoTeller {
    fun getData(): UserVerificationInfo?
    fun initialize(scope: AppScope)
    fun getState(): MutableStateFlow<InfoTellerState>
    fun refresh()
}
