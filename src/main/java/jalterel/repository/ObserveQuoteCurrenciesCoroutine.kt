/*
 * Moves the quote currency matching the saved currency preference to the front, then publishes the
 * list to repo.quoteCurrencyState unless the held list already has the same codes in the same
 * order.
 */
package jalterel.repository

import app.core.Outcome
import app.datastore.PreferenceKey
import com.ralrevik.core.db.objects.ZQuoteCurrency

internal class ObserveQuoteCurrenciesCoroutine(private val repo: QtMasterRepoImpl) {

    suspend operator fun invoke(resposne: List<ZQuoteCurrency>) {

        var list = resposne
        val currency = repo.settings.flowSettings.getString(PreferenceKey.CurrencyKey.key)
        // E.g. with saved code B, [A, B, C] becomes [B, A, C]; with no match the incoming order is
        // kept.
        resposne.firstOrNull { it.code == currency }?.also { favourite ->
            val reordered = (resposne.minus(favourite))
            val reorderedList = mutableListOf(favourite)
            reorderedList.addAll(reordered)
            list = reorderedList
        }

        if (repo.quoteCurrencyState.value is Outcome.Success) {
            // Only publish when the order of currency codes has changed
            val current = (repo.quoteCurrencyState.value as Outcome.Success<List<ZQuoteCurrency>>).data.orEmpty()
            if (current.map { it.code } != list.map { it.code }) {
                repo.quoteCurrencyState.value =
                    Outcome.Success(list)
            }
        } else {
            // Any non-success state is replaced regardless of content.
            repo.quoteCurrencyState.value =
                Outcome.Success(list)
        }
    }
}
