/*
 * Copies each connectivity change into themeState's isOnline flag, keeping the other state fields.
 */
package app.account.viewmodel

import kotlinx.coroutines.flow.update

class NewAccountConnectionListener(private val viewModel: NewAccountViewModel) {

    suspend operator fun invoke(connected: Boolean) {
        viewModel.themeState.update { it.copy(isOnline = connected) }
    }
}
