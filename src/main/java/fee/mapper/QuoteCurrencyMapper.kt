package fee.mapper

import app.jalterel.response.InstantCoinResponse
import com.ralrevik.core.db.objects.ZQuoteCurrency

/** Turns a quote currency of the coin list response into its Realm row; a missing value becomes "". */
class QuoteCurrencyMapper {
    operator fun invoke(response: InstantCoinResponse.QuoteCurrency): ZQuoteCurrency = ZQuoteCurrency().apply {
        code = response.code.orEmpty()
        name = response.name.orEmpty()
        icon = response.icon.orEmpty()
    }
}
