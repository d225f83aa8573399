/*
 * Copies one session-active flag into ChartViewModel's state and leaves every other field
 * unchanged.
 */
package app.kyc.ui2

import kotlinx.coroutines.flow.update

class UserSessionCollector(
    private val viewModel: ChartViewModel,
    private val sessionActive: Boolean
) {
    fun collect() {
        viewModel.state.update { it.copy(isActiveSession = sessionActive) }
    }
}
