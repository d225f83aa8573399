/*
 * Handles the result of a coin-list request. It stores the list in CoinManager and resets the
 * coin-sync preference flags. It then picks a selected coin and a selected fiat coin, runs
 * CoinListTask on the UI thread and notifies an optional listener. Failures from the request or
 * from any step are only logged.
 */
package ralrevik.application.data.remote.apimanager

import io.reactivex.rxjava3.observers.DisposableSingleObserver
import android.content.Context
import app.ui.base.BaseActivity
import logging.Logger2
import app.prefs.PreferenceStore
import tasks.CoinListTask
import app.auth2.ResponseValidator
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.remote.apimanager.responses.ResponseCoinList
import ralrevik.application.ui.main.ActivityDataListener

class CoinListCallback(private val context: Context, listener: ActivityDataListener?) : DisposableSingleObserver<Any>() {
    private val listener: ActivityDataListener? = listener

    override fun onError(e: Throwable) {
        Logger2.error("BG", "getAllCoin", e)
    }

    override fun onSuccess(o: Any) {
        // The cast runs before the try block, so a value of another type makes this method throw
        // instead of logging.
        val response = o as ResponseCoinList
        try {
            // A response that fails validation is still processed when its return code is
            // InvalidCountry.
            if (ResponseValidator.validateCoinResponse(context, response)|| response.returncode == ApiResultCode.InvalidCountry.value) {
                CoinManager.getInstance().setCoinList(response)
                PreferenceStore.putBoolean("PREF_IS_SYNC_COIN", false)
                PreferenceStore.putBoolean("prefAppUpdateCoin", true)
                val coinList = response.getCoinArrayList()
                if (coinList != null) {
                    // The device token is registered once per non-null list, before the loop and
                    // even when the list is empty.
                    ApiManager2.registerDeviceToken()
                    for (coin in coinList) {
                        // If several coins have sortOrder 1, the last one in list order stays
                        // selected; the same holds for fiat matches below.
                        if (coin.sortOrder == 1) {
                            CoinManager.getInstance().setSelectedCoin(coin)
                        }
                        if (!coin.isVirtual && coin.currencySymbol == CountryManager.getInstance().getConfigHolder()?.currency) {
                            CoinManager.getInstance().setSelectedFiatCoin(coin)
                        }
                    }
                }
                if (context is BaseActivity) {
                    // CoinListTask runs only when the context is a BaseActivity; for any other
                    // Context this step is skipped.
                    context.runOnUiThread(CoinListTask(response, 24))
                }
                listener?.onAddressSaved(response)
            }
        } catch (e: Throwable) {
            Logger2.error("GetCoinTask", "GetCoinTask", e)
        }
    }
}
