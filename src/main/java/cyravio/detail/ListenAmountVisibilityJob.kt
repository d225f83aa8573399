/*
 * Keeps the view model's amount-visibility flag in step with the stored preference by collecting
 * the preference flow in the view model's scope until that scope ends; each call to listen starts
 * another collector.
 */
package cyravio.detail

import androidx.lifecycle.viewModelScope
import app.datastore.PreferenceKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class ListenAmountVisibilityJob(private val viewModel: PackDetailViewModel) {

    fun listen() {
        // Rapid changes are collapsed: a value is applied only after 500 ms with no newer one, and
        // a missing preference (null) is stored as true.
        viewModel.settings.flowSettings.observeBoolean(PreferenceKey.AmountVisibilityKey.key)
            .debounce(500)
            .onEach { showAmount: Boolean? ->
                if (viewModel.detailState.value.showAmount != showAmount) {
                    viewModel.detailState.update {
                        it.copy(
                            showAmount = showAmount ?: true,
                        )
                    }
                }
            }
            .flowOn(Dispatchers.Default)
            .launchIn(viewModel.viewModelScope)
    }
}
