/*
 * Reads the stored currency code from the settings and looks up that coin's data, so the UI state
 * knows how many decimal places to show for fiat amounts.
 */
package feature.future.wallet

import kotlinx.coroutines.flow.update
import app.datastore.PreferenceKey
import kotlin.reflect.KClass

data class GetCoinData(private val viewModel: FWalletViewModel) {

    suspend fun run() = with(viewModel) {
        val store = settings.flowSettings
        val key = PreferenceKey.CurrencyKey
        // The stored value is read through the getter matching the requested type
        val type: KClass<*> = String::class
        // With type set to String, the getString branch is the one taken.
        val value = when (type) {
            Boolean::class -> store.getBoolean(key.key)
            String::class -> store.getString(key.key)
            Int::class -> store.getInt(key.key)
            Long::class -> store.getLong(key.key)
            Float::class -> store.getFloat(key.key)
            Double::class -> store.getDouble(key.key)
            else -> throw IllegalArgumentException("Invalid data type")
        }
        // A missing currency becomes an empty code, and if no coin data comes back, precision
        // falls back to 2, the state's own default.
        val coinData = coinRepo.getCoinData(coinCode = (value as String?) ?: "")
        uiState.update {
            it.copy(
                fiatPrecision = coinData?.displayDecimalPlaces ?: 2
            )
        }
    }
}
