/*
 * Stores a ThemeMode in the given view model's themeState and leaves all other state fields as
 * they are.
 */
package app.account.viewmodel

import app.theme.ThemeMode
import kotlinx.coroutines.flow.update

class ThemeUpdateAction(val viewModel: NewAccountViewModel){

     suspend operator fun invoke(themeValue : ThemeMode) {
        // update retries the copy if another writer changed the state at the same time.
        viewModel.themeState.update {
            it.copy(uiTheme = themeValue)
        }
    }
}
