package jalterel.listing

import app.core.Outcome
import app.log.Logger2
import com.ralrevik.core.db.objects.ZQuoteCurrency
import com.ralrevik.jalterel.listing.QtListingViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class QuoteCurrenciesLoader(private val viewModel: QtListingViewModel) {
  suspend fun load() {
    viewModel.qtRepo.getQuoteCurrencies().collectLatest { outcome ->
      when (outcome) {
        is Outcome.Success<List<ZQuoteCurrency>> -> {
          Logger2.forest.setTag("QtListingViewModel")
          Logger2.forest.d("Quote Listing: ->" + outcome.data)

          // The first quote currency becomes the selection, and an empty list selects a pair of
          // empty strings. The quote drop-down is offered only when more than one quote currency
          // exists.
          viewModel.uiState.update {
            it.copy(
              quoteCurrencies = outcome.data!!,
              selectedQuoteCurrency = Pair(
                first = outcome.data!!.firstOrNull()?.code ?: "",
                second = outcome.data!!.firstOrNull()?.icon ?: "",
              ),
              hasCurrencyDropDown = outcome.data!!.size > 1,
            )
          }

          Logger2.forest.setTag("QtListingViewModel")
          Logger2.forest.d("quoteCurrenciesFetchComplete: Prepare List")
          // Every success triggers a refresh, even when the data is unchanged.
          viewModel.refresh(false, false)
        }

        else -> {}
      }
    }
  }
}
