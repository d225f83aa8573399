/*
 * Loads the saved amount-visibility preference and copies it into the view model's showAmount
 * state, showing amounts when nothing is stored.
 */
package app.history.ui

import app.datastore.PreferenceKey
import kotlinx.coroutines.flow.update
import kotlin.reflect.KClass

internal class AmountVisibilityListener(private val viewModel: TransactionViewModel) {
    suspend operator fun invoke() {
        val settings = viewModel.settings
        val key = PreferenceKey.AmountVisibilityKey
        // The type is fixed to Boolean, so only the first branch of the accessor choice below is
        // taken.
        val type: KClass<*> = Boolean::class
        // Reads the stored value with the accessor matching the requested type
        val stored: Any? = when (type) {
            Boolean::class -> settings.flowSettings.getBoolean(key.key)
            String::class -> settings.flowSettings.getString(key.key)
            Int::class -> settings.flowSettings.getInt(key.key)
            Long::class -> settings.flowSettings.getLong(key.key)
            Float::class -> settings.flowSettings.getFloat(key.key)
            Double::class -> settings.flowSettings.getDouble(key.key)
            else -> throw IllegalArgumentException("Invalid data type")
        }
        // A missing value comes back as null and becomes true, while a stored false hides amounts.
        val visible = stored as Boolean? ?: true
        // update keeps every other state field through copy.
        viewModel.state.update { it.copy(showAmount = visible) }
    }
}
