/*
 * Binds paged TransactionDetail items into item_transactions rows. The PagingDataAdapter diffs
 * items by id for identity and by equals for content. onBindViewHolder chooses an icon from the
 * payment type and credit/debit direction, fills the footer and subtitle, formats the creation
 * date, and writes a signed amount with the selected coin's symbol. A tap on a row passes that
 * row's item to clickListener.
 */
package app.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.ResultCallback
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.remote.apimanager.BalanceEntryType
import ralrevik.application.data.remote.apimanager.TransactionCategory
import ralrevik.application.data.remote.apimanager.responses.TransactionDetail
import ralrevik.application.utils.DateUtils

class TransactionHistoryAdapter :
    PagingDataAdapter<TransactionDetail, TransactionViewHolder>(TransactionHistoryAdapter.diffCallback) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<TransactionDetail>() {
            override fun areItemsTheSame(
                oldItem: TransactionDetail,
                newItem: TransactionDetail
            ): Boolean {
                // Matching ids mean the same row, so an item whose other fields change is rebound
                // in place rather than removed and re-inserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: TransactionDetail,
                newItem: TransactionDetail
            ): Boolean {
                // Relies on TransactionDetail's equals; any difference it reports triggers a
                // rebind.
                return oldItem == newItem
            }
        }

    }

    var clickListener: ResultCallback<TransactionDetail>? = null


    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {



        // getItem returns null for positions that are not loaded yet; such rows are left exactly
        // as the recycled view had them.
        getItem(position)?.let { data ->
            val listener = clickListener
            holder.itemView.setOnClickListener {
                listener?.onResult(data)
            }
            val transactionType = data.creditDebit
            holder.binding.run {
                // The icon is set only when both paymentType and creditDebit are non-null;
                // otherwise iconView keeps the recycled row's image.
                data.paymentType?.let { paymentType ->
                    transactionType?.let { creditDebit ->
                        when {
                            paymentType == TransactionCategory.BuySell.value -> R.drawable.ic_buy_sell_wallet_icon
                            // For Lightning, only Debited gets the debit icon; any other direction
                            // shows the credit icon.
                            paymentType == TransactionCategory.Lightning.value -> when {
                                creditDebit == BalanceEntryType.Debited.value -> R.drawable.ic_lightning_debit
                                else -> R.drawable.ic_lightning_credit
                            }
                            paymentType == TransactionCategory.InstantBuySell.value -> R.drawable.ic_instant_buy_sell
                            paymentType == TransactionCategory.EarningTransaction.value -> R.drawable.icon_rewards_transaction
                            paymentType == TransactionCategory.Transaction.value -> when {
                                // For Transaction the default is reversed: only Credited gets the
                                // credited icon, and any other value shows the debited one.
                                creditDebit == BalanceEntryType.Credited.value -> R.drawable.ic_deposit_balance_credited
                                else -> R.drawable.ic_deposit_balance_debited
                            }
                            // The three lending types share one icon, and any unlisted type falls
                            // back to the buy/sell icon.
                            paymentType == TransactionCategory.LendingDebit.value
                                    || paymentType == TransactionCategory.LendingCredit.value
                                    || paymentType == TransactionCategory.ContractCreditInterest.value -> R.drawable.ic_lending_interest
                            else -> R.drawable.ic_buy_sell_wallet_icon
                        }
                    }?.let { icon ->
                        iconView.setImageResource(icon)
                    }
                }

                // Backgrounds are cleared on every bind because views are recycled between rows.
                titleView.background = null
                iconView.background = null
                footerView.background = null
                valueView.background = null
                subtitleView.background = null
                when {

                    data.paymentType == TransactionCategory.Transaction.value -> {
                        when {

                            // A named transaction shows its name; otherwise Debited shows "Send"
                            // and any other direction, including null, shows "Receive".
                            !data.name.isNullOrEmpty() -> {
                                footerView.text = data.name
                            }
                           else -> {

                               when (transactionType) {

                                   BalanceEntryType.Debited.value -> {
                                       footerView.text =  "Send"
                                   }

                                   else -> {
                                       footerView.text = "Receive"
                                   }
                               }
                           }
                        }
                        val blockChainId = data.blockChainId
                        // A null or empty blockchain id becomes "". Ids longer than 24 characters
                        // are cut to their first 24 followed by "...", so a 30-character id shows
                        // 24 characters plus the dots.
                        subtitleView.text = (when {
                            !blockChainId.isNullOrEmpty() -> blockChainId
                            else -> ""
                        }.let {
                            if (it.length > 24) "${it.substring(0, 24)}..." else it
                        })
                    }
                    else -> {
                          // Other types always overwrite the footer with name, even when it is
                          // null. The subtitle is set only when notes are non-empty, otherwise it
                          // keeps the recycled text.
                          footerView.text = data.name
                        data.notes?.takeIf { !it.isNullOrEmpty() }?.let {
                            subtitleView.text = it
                        }
                    }
                }

                valueView.text = DateUtils.formatDate(data.createdDate, false)

                // A null amount leaves titleView untouched.
                data.amount?.let{ value->

                    when (transactionType) {
                        BalanceEntryType.Credited.value -> {
                            // stripTrailingZeros turns 1.2500 into 1.25 and 100 into 1E+2;
                            // toPlainString then prints "100", not the exponent form. Credited
                            // gets "+", any other direction "-", followed by the selected coin's
                            // symbol rather than one from the item.
                            val currencyValue = value.stripTrailingZeros().toPlainString()
                            titleView.text = "+${currencyValue} ${CoinManager.getInstance().selectedCoin.currencySymbol}"
                        }

                        else -> {
                            val currencyValue = value.stripTrailingZeros().toPlainString()
                            titleView.text = "-${currencyValue} ${CoinManager.getInstance().selectedCoin.currencySymbol}"
                        }
                    }
                }

                // Applies the binding's pending changes immediately so the row is measured with
                // its final content.
                executePendingBindings()
            }
        }

    }


    /**
     * attachToRoot is false because the RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TransactionViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_transactions,
                parent,
                false
            )
        )
}
