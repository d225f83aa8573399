/*
 * Dispatches a click to one of eight actions chosen by the constructor's action number, casting
 * the two stored arguments to the types that branch expects. A mismatched pair throws
 * ClassCastException when clicked. Branches 0 and 1 hand off to static handlers, the rest call
 * listeners, adapters or sheets directly, and any number above 6 runs the order-type toggle.
 */
package co.belrabex.hyperkyc.ui

import app.databinding.ListItemCoinBinding
import android.view.View
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.databinding.HkFragmentCountryPickerBinding
import co.belrabex.hyperkyc.ui.form.FormFragment
import app.ui.adapter.CoinEarningsAdapter
import app.inapp.InAppModuleManager
import app.image.ConfiguredLambda
import app.image.InAppView
import app.transaction.TransactionClickListener
import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.data.remote.apimanager.responses.ReturnEarnings
import ralrevik.application.data.remote.apimanager.responses.TransactionDetail
import push.actions.Action
import app.exchange.coinlist.CoinListAdapter
import app.ordertype.OrderTypeSheet
import app.ui.adapter.ResultCallback
import app.inapp.InAppDisplayer

/** Click listener that runs one of several actions, chosen by [actionId], on its two arguments. */
class DispatchingClickListener(
    val actionId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            // bindCountries takes the binding first, so secondArg is passed before firstArg here.
            0 -> CountryPickerFragment.bindCountries(secondArg as HkFragmentCountryPickerBinding, firstArg as CountryPickerFragment, v)
            1 -> FormFragment.Radio.handleClick(firstArg as FormFragment.Radio, secondArg as WorkflowModule.Properties.Section.Component.Handler, v)
            2 -> {
                val inAppView = firstArg as InAppView
                @Suppress("UNCHECKED_CAST")
                val actions = secondArg as List<Action>
                val activity = InAppModuleManager.getCurrentActivity()
                val sdkInstance = inAppView.sdkInstance
                // Without a current activity nothing is displayed; the click is only logged.
                if (activity == null) {
                    sdkInstance.logger.log { "InApp_8.2.0_ViewEngine onClick() : no current activity" }
                } else {
                    val displayer = InAppDisplayer(activity, sdkInstance)
                    // One displayer handles every action in list order, logging each action first.
                    // An empty list does nothing.
                    for (action in actions) {
                        sdkInstance.logger.log(message = ConfiguredLambda(action, 2))
                        displayer.handleAction(inAppView.parentView, inAppView.payload, action)
                    }
                }
            }
            3 -> {
                val adapter = firstArg as CoinEarningsAdapter
                val earningCoin = secondArg as ReturnEarnings
                // Requires the adapter's listener to be set; a null listener throws
                // NullPointerException.
                adapter.listener!!.onCoinClick(earningCoin)
            }
            4 -> {
                val listener = firstArg as TransactionClickListener?
                val transaction = secondArg as TransactionDetail
                // A null listener makes the click a no-op.
                listener?.onTransactionClick(transaction)
            }
            5 -> {
                val coin = firstArg as Coin
                val adapter = secondArg as CoinListAdapter
                // Coins that are not express listings are ignored.
                if (coin.isExpressListing) {
                    adapter.listener.onExpressClicked(coin)
                }
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = firstArg as ResultCallback<String>?
                val currency = secondArg as String
                // A null callback ignores the selected currency.
                callback?.onResult(currency)
            }
            else -> {
                val sheet = firstArg as OrderTypeSheet
                val binding = secondArg as ListItemCoinBinding
                // Reached for every actionId other than 0 to 6. Toggles the Limit option using the
                // binding's limit text and checkbox.
                sheet.toggleOption("Limit", binding.tvLimit, "layout", false, binding.checkBoxLimit)
            }
        }
    }
}
