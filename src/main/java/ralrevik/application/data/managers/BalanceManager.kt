package ralrevik.application.data.managers

import java.util.concurrent.ConcurrentHashMap
import ralrevik.application.data.models.wallet.Balance

/**
 * In-memory store of the user's balances by currency code, fed by the balance API calls and the
 * Firebase balance listener. All instances share one map, so BalanceManager() and getInstance()
 * read the same balances.
 */
class BalanceManager {

    fun getBalance(currencyCode: String?): Balance? = currencyCode?.let { balances[it] }

    /** With onlyNewer, a stored balance with a later lastUpdated is kept. */
    fun saveBalance(balance: Balance, onlyNewer: Boolean) {
        val current = balances[balance.currencyCode]
        if (onlyNewer && current != null && current.lastUpdated > balance.lastUpdated) return
        balances[balance.currencyCode] = balance
    }

    fun saveBalances(list: List<Balance>?) {
        list?.forEach { balances[it.currencyCode] = it }
    }

    fun updateBalances(list: List<Balance>?) = saveBalances(list)

    /** Replaces every stored balance with the list. */
    fun setBalances(list: List<Balance>?) {
        balances.clear()
        saveBalances(list)
    }

    companion object {
        private val balances = ConcurrentHashMap<String, Balance>()
        private val instance = BalanceManager()

        @JvmStatic
        fun getInstance(): BalanceManager = instance

        @JvmStatic
        fun findBalance(currencyCode: String?): Balance? = instance.getBalance(currencyCode)

        @JvmStatic
        fun getBalanceInfo(currencyCode: String?): Balance? = instance.getBalance(currencyCode)
    }
}
