package app.currency

import app.prefs.PreferenceStore
import java.util.Currency

/**
 * The user's local currency, which BasePresenter stores under "prefCurrency" from the country
 * config. Empty until that has run.
 */
object AppCurrency {
    private const val KEY = "prefCurrency"

    @JvmStatic
    fun getCurrency(): String = PreferenceStore.getString(KEY, "") ?: ""

    @JvmStatic
    fun getSelectedCurrency(): String = getCurrency()

    /** The code as shown next to amounts, for example "INR". */
    @JvmStatic
    fun getCurrencyDisplay(): String = getCurrency()

    /** The currency's symbol, for example "₹" for INR; an unknown code is shown as it is. */
    @JvmStatic
    fun getSymbol(): String = getCurrency().let { code ->
        try {
            Currency.getInstance(code).symbol
        } catch (e: IllegalArgumentException) {
            code
        }
    }

    @JvmStatic
    fun currencySymbol(): String = getSymbol()
}
