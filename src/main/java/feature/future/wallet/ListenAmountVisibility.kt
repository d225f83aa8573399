package feature.future.wallet

import kotlinx.coroutines.flow.update
import app.datastore.PreferenceKey
import kotlin.reflect.KClass

data class ListenAmountVisibility(private val viewModel: FWalletViewModel) {

    suspend fun run() = with(viewModel) {
        val store = settings.flowSettings
        val key = PreferenceKey.AmountVisibilityKey
        // The stored value is read through the getter matching the requested type
        val type: KClass<*> = Boolean::class
        val value = when (type) {
            Boolean::class -> store.getBoolean(key.key)
            String::class -> store.getString(key.key)
            Int::class -> store.getInt(key.key)
            Long::class -> store.getLong(key.key)
            Float::class -> store.getFloat(key.key)
            Double::class -> store.getDouble(key.key)
            else -> throw IllegalArgumentException("Invalid data type")
        }
        // An unset preference shows amounts. The value is read once per call, so later changes are
        // picked up only by the watch below (as cyravio/detail/ListenAmountVisibilityJob does).
        val amountVisibility = (value as Boolean?) ?: true
        uiState.update {
            it.copy(showAmount = amountVisibility)
        }
        store.observeBoolean(key.key).collect { visible -> uiState.update { it.copy(showAmount = visible ?: true) } }
    }
}
