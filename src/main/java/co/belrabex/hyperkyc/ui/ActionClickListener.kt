/*
 * Routes one View click to one of several handlers picked by an integer code fixed at
 * construction, so one listener class serves many screens. Each branch casts the untyped receiver
 * and argument to the types it expects, then calls a static handler, a result callback or a
 * bottom-sheet method with them. A mismatched code and object pair only fails at click time, as a
 * cast error. Codes 3 and 6 and the fallback accept a null receiver and skip the callback; the
 * other branches need both values non-null.
 */
package co.belrabex.hyperkyc.ui

import android.view.View

import app.databinding.ListItemCoinBinding

import app.exchange.coinlist.CoinListAdapter
import app.ui.adapter.ResultCallback

import app.ordertype.OrderTypeSheet

import co.belrabex.hyperkyc.databinding.HkFragmentCountryPickerBinding
import co.belrabex.hyperkyc.ui.form.FormFragment
import co.belrabex.hyperkyc.ui.form.models.PickedFile
import co.belrabex.hypersnapsdk.activities.HVQRBaseActivity
import co.belrabex.hypersnapsdk.listeners.PermDialogCallback

import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.data.remote.apimanager.responses.TransactionDetail
import ralrevik.application.ui.main.ui.orders.models.OrderHistory
import ralrevik.application.ui.main.ui.orders.models.OrdersTradeHistory

// Shared click listener; [type] selects which handler receives [receiver] and [argument].
class ActionClickListener(
    val type: Int,
    val receiver: Any?,
    val argument: Any?
) :
    View.OnClickListener {

    /**
     * Only codes 0 to 2 pass the clicked view on; the other branches ignore which view was
     * clicked.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                CountryPickerFragment.onSearchClick(
                    receiver as HkFragmentCountryPickerBinding,
                    argument as CountryPickerFragment,
                    view
                )
            }
            1 -> {
                FormFragment.FileUpload.PickedFileVH.removeFile(
                    receiver as FormFragment.FileUpload,
                    argument as PickedFile,
                    view
                )
            }
            2 -> {
                HVQRBaseActivity.onPermissionDialogButtonClick(
                    receiver as com.google.android.material.bottomsheet.BottomSheetDialog,
                    argument as PermDialogCallback,
                    view
                )
            }
            3 -> {
                // A null receiver turns the safe call below into a no-op, but the detail is still
                // cast, so a null or mistyped argument throws even then.
                val callback = receiver as ResultCallback<TransactionDetail>?
                val detail = argument as TransactionDetail
                callback?.onResult(detail)
            }
            4 -> {
                val adapter = receiver as CoinListAdapter
                val coin = argument as Coin
                // The coin goes to the adapter's listener property, not to the adapter itself.
                adapter.listener.onCoinClicked(coin)
            }
            5 -> {
                val sheet = receiver as OrderTypeSheet
                val binding = argument as ListItemCoinBinding
                // The Market label and checkbox come from the binding; the literal "layout" and
                // false are passed through unchanged.
                sheet.toggleOption(
                    "Market",
                    binding.tvMarket,
                    "layout",
                    false,
                    binding.checkBoxMarket
                )
            }
            6 -> {
                val callback = receiver as ResultCallback<OrderHistory>?
                val order = argument as OrderHistory
                callback?.onResult(order)
            }
            // Code 7 has no branch of its own, so it reaches the fallback.
            8 -> {
                val sheet = receiver as OrderTypeSheet
                val binding = argument as ListItemCoinBinding
                // The Stop Loss Limit row toggles its option as its checkbox does, like the Market row.
                sheet.toggleOption("Stop Loss Limit", binding.tvSll, "layout", false, binding.checkBoxThird)
            }
            else -> {
                // Any type not matched above lands here, so it must carry an OrdersTradeHistory.
                val callback = receiver as ResultCallback<OrdersTradeHistory>?
                val order = argument as OrdersTradeHistory
                callback?.onResult(order)
            }
        }
    }
}
