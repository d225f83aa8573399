/*
 * Dispatches a View click by an integer code given at construction, casting the untyped receiver
 * and argument to what each branch needs. Code 0 closes the country picker, code 1 answers a
 * permission dialog, code 2 reports a transaction, and every other code sends a coin to the coin
 * list adapter's listener. In code 0 the fragment is the receiver and the binding is the argument,
 * the reverse of ActionClickListener's code 0.
 */
package co.belrabex.hyperkyc.ui

import android.view.View

import app.exchange.coinlist.CoinListAdapter
import app.transaction.TransactionClickListener

import co.belrabex.hyperkyc.databinding.HkFragmentCountryPickerBinding
import co.belrabex.hyperkyc.utils.PermDialogCallback
import co.belrabex.hyperkyc.utils.PermissionHandler

import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.data.remote.apimanager.responses.TransactionDetail

// Shared click listener; [type] selects which handler receives [receiver] and [argument].
class ItemClickListener(
    val type: Int,
    val receiver: Any?,
    val argument: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = receiver as CountryPickerFragment
                CountryPickerFragment.onCloseClick(
                    argument as HkFragmentCountryPickerBinding,
                    fragment,
                    view
                )
            }
            1 -> {
                PermissionHandler.onPermissionDialogClick(
                    receiver as com.google.android.material.bottomsheet.BottomSheetDialog,
                    argument as PermDialogCallback,
                    view
                )
            }
            2 -> {
                val listener = receiver as TransactionClickListener?
                val detail = argument as TransactionDetail
                // Only this branch accepts a null receiver and then skips the call, but the
                // argument must still be a TransactionDetail.
                listener?.onTransactionClick(detail)
            }
            else -> {
                // Any type other than 0 to 2 falls here and needs a non-null adapter. It calls
                // the row's action (onExpressClicked), not onCoinClicked.
                val adapter = receiver as CoinListAdapter
                val coin = argument as Coin
                adapter.listener.onExpressClicked(coin)
            }
        }
    }
}
