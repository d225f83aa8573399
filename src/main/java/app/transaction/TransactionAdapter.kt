/*
 * Renders paged TransactionDetail items as rows that each contain two alternative layouts: a
 * header layout for credited entries and a footer layout for every other entry, with one of them
 * made visible on each bind. DIFF_CALLBACK matches items by id and compares whole objects to
 * decide when a row is rebound. onCreateViewHolder inflates the row, looks up every child view by
 * id and wraps them in bindings held by TransactionDetailViewHolder. onBindViewHolder reads the
 * holder's currency symbol, a GST preference and the current listener at bind time, so replacing
 * the listener only affects rows bound after that.
 */
package app.transaction

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBindings
import app.R
import app.databinding.AssetRowBinding
import app.databinding.IncludeBinding
import app.databinding.RowSummaryBinding
import app.prefs.PreferenceStore
import text.StringUtils
import java.math.BigDecimal
import ralrevik.application.data.remote.apimanager.TransactionCategory
import ralrevik.application.data.remote.apimanager.TransactionStatus
import ralrevik.application.data.remote.apimanager.BalanceEntryType
import ralrevik.application.data.remote.apimanager.responses.TransactionDetail
import ralrevik.application.utils.DateUtils
import co.belrabex.hyperkyc.ui.ItemClickListener
import co.belrabex.hyperkyc.ui.DispatchingClickListener

class TransactionAdapter : PagingDataAdapter<TransactionDetail, TransactionDetailViewHolder>(DIFF_CALLBACK) {

    /**
     * Read at each bind and handed to the click handlers of the "show details" links; rows bound
     * while it is null pass null along.
     */
    var listener: TransactionClickListener? = null

    companion object {
        /**
         * Two items are the same row when their ids match; contents are compared with ==, so
         * whether an updated item rebinds depends on TransactionDetail's equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TransactionDetail>() {
            override fun areItemsTheSame(oldItem: TransactionDetail, newItem: TransactionDetail): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: TransactionDetail, newItem: TransactionDetail): Boolean {
                return oldItem == newItem
            }
        }
    }


    /**
     * Fills either the header or the footer layout of the holder from the item at position; each
     * bind sets both visibilities because a recycled holder may have shown the other kind of entry
     * before.
     */
    override fun onBindViewHolder(holder: TransactionDetailViewHolder, position: Int) {
        val item: TransactionDetail? = getItem(position)
        val currencySymbol = holder.currencySymbol
        val listenerRef = listener

        // A null item from getItem leaves every view as it was.
        item?.let {
            val transaction = item
            // Read on every bind, so a change to the preference appears on rows as they are
            // rebound.
            val isGstAllow = PreferenceStore.getBoolean("PREF_IS_GST_ALLOW")
            val dateTxt: String = DateUtils.displayTimeDifference(transaction.createdDate, false)

            // Stays null when transactionStatus is null; 0 marks success and means hide the icon;
            // any other value is a drawable to show.
            var statusIconId: Int? = null

            // The status is compared as an Int; any code other than the Success and Fail values is
            // treated as pending.
            transaction.transactionStatus?.let {
                when {
                    (transaction.transactionStatus?.toInt() == TransactionStatus.Success.value) -> //Success
                        statusIconId = 0
                    (transaction.transactionStatus?.toInt() == TransactionStatus.Fail.value) -> //Fail
                        statusIconId = R.drawable.ic_transation_fail
                    else -> //Pending
                        statusIconId = R.drawable.ic_transaction_pending
                }
            }

            // Any other creditDebit value, null included, takes the footer branch.
            if (transaction.creditDebit == BalanceEntryType.Credited.value) {
                holder.binding.headerBinding.rootLayout.visibility = View.VISIBLE
                holder.binding.footerBinding.rootLayout.visibility = View.GONE

                // The amount is printed as-is with a trailing space; the currency symbol goes in
                // its own view.
                val amtText = "%s ".format(transaction.amount)
                holder.binding.headerBinding.amountView.text = amtText
                holder.binding.headerBinding.subtitleView.text = currencySymbol

                // For BuySell entries each "||" in the notes becomes a newline, and null notes
                // become an empty string before being wrapped in italics.
                if (transaction.paymentType == TransactionCategory.BuySell.value) {
                    val notes:String? = transaction.notes?.replace("||","\n")?:""
                    holder.binding.headerBinding.statusView.text = Html.fromHtml("<i>" + notes + "</i>")
                } else {
                    // String concatenation turns null notes into the text "null", so the next line
                    // clears the view in that case; for example, null notes give "<i>null</i>" and
                    // then "".
                    holder.binding.headerBinding.statusView.text = Html.fromHtml("<i>" + transaction.notes + "</i>")
                    if (transaction.notes == null) holder.binding.headerBinding.statusView.text = ""
                }

                holder.binding.headerBinding.timeView.text = Html.fromHtml("<i><b>" + dateTxt + " </b></i>")

                // With no status the icon view keeps its previous visibility and image; 0 hides
                // it, and anything else is set as its image.
                statusIconId?.let {
                    holder.binding.headerBinding.iconView.visibility = View.VISIBLE
                    if (statusIconId == 0) { holder.binding.headerBinding.iconView.visibility = View.GONE } else { holder.binding.headerBinding.iconView.setImageResource(statusIconId!!) }
                }
                // The tag holds blockChainId only while the link is hidden; when the link is
                // shown, the row position replaces it.
                val hasTransactionId = transaction.blockChainId
                val writeTxView = holder.binding.headerBinding.titleView

                writeTxView.tag = hasTransactionId

                // TextUtils.isEmpty is true for null, so the !! runs only on a non-null URL; the
                // link appears only for URLs starting with "http".
                if (!TextUtils.isEmpty(transaction.blockChainUrl) && transaction.blockChainUrl!!.startsWith("http")) {
                    writeTxView.visibility = View.VISIBLE
                    writeTxView.text = Html.fromHtml("<font color=\"#000000\"> <u> show details </u></font>")
                    writeTxView.tag = position
                    writeTxView.setOnClickListener(ItemClickListener(2, listenerRef, transaction))
                } else {
                    writeTxView.visibility = View.GONE
                }
            } else {
                // Non-credit entries: the footer shows the amount, the time and a label built from
                // fees, TDS, GST and notes.
                holder.binding.headerBinding.rootLayout.visibility = View.GONE
                holder.binding.footerBinding.rootLayout.visibility = View.VISIBLE

                val amtText = "%s ".format(transaction.amount)
                holder.binding.footerBinding.valueView.text = amtText
                holder.binding.footerBinding.subtitleView.text = currencySymbol
                holder.binding.footerBinding.timeView.text = Html.fromHtml("<i><b>" + dateTxt + " </b></i>")
                val description: String
                // Each stays empty unless its amount is non-null and above zero. compareTo ignores
                // scale, so 0.00 counts as zero. toPlainString avoids exponent form, so 1E+3
                // prints as "1000", followed by a space and the symbol.
                var fees = ""
                var tdsAmt = ""
                var gstAmt = ""

                var notes = transaction.notes

                transaction.fees?.let {
                    if (transaction.fees!!.compareTo(BigDecimal.ZERO) > 0) {
                        fees = transaction.fees?.toPlainString() + " " + currencySymbol
                    }
                }

                transaction.tdsFeesAmount?.let {
                    if (transaction.tdsFeesAmount!!.compareTo(BigDecimal.ZERO) > 0) {
                        tdsAmt = transaction.tdsFeesAmount?.toPlainString() + " " + currencySymbol
                    }
                }

                // GST is only shown when the preference allows it
                if (isGstAllow) {
                    // With the preference off, gstAmt stays empty, so isGst below is true and no
                    // GST part is shown.
                    transaction.gstAmount?.let {
                        if (transaction.gstAmount!!.compareTo(BigDecimal.ZERO) > 0) {
                            gstAmt = transaction.gstAmount?.toPlainString() + " " + currencySymbol
                        }
                    }
                }

                // Each flag is true when its part is absent, so isFee means there is no fee.
                val isFee = StringUtils.isEmpty(fees)
                val isTds = StringUtils.isEmpty(tdsAmt)
                val isGst = StringUtils.isEmpty(gstAmt)
                val isNote = StringUtils.isEmpty(notes)

                // The first matching branch wins, so their order matters. Example: fees, TDS and
                // notes present with GST absent; the first branch fails on !isGst, the second on
                // isTds, and the third gives "Fees: … | TDS: …" over the italic notes.
                // Combinations that no branch matches end in the else with an empty label.
                when {

                    !isFee && !isTds && isGstAllow && !isGst && !isTds && !isNote -> {
                        description = "<b>Fees: </b>" + fees + " | <b>GST: </b>" + gstAmt + " | <b>TDS: </b>" + tdsAmt + "<br/><i>" + transaction.notes + " </i>"
                        holder.binding.footerBinding.labelView.text = Html.fromHtml(description)
                    }

                    !isFee && isGstAllow && !isGst && isTds && !isNote -> {
                        description = "<b>Fees: </b>" + fees + " | <b>GST: </b>" + gstAmt + "<br/><i>" + transaction.notes + " </i>"
                        holder.binding.footerBinding.labelView.text = Html.fromHtml(description)
                    }

                    !isFee && !isTds && !isNote -> {
                        description = "<b>Fees: </b>" + fees + " | <b>TDS: </b>" + tdsAmt + "<br/><i>" + transaction.notes + " </i>"
                        holder.binding.footerBinding.labelView.text = Html.fromHtml(description)
                    }

                    // TDS-only label; it requires both fees and GST to be absent.
                    isFee && isGst && !isTds && !isNote -> {
                        description = "<b>TDS: </b>" + tdsAmt + "<br/><i>" + transaction.notes + " </i>"
                        holder.binding.footerBinding.labelView.text = Html.fromHtml(description)
                    }

                    !isFee && isGst && isTds && !isNote -> {
                        description = "<b>Fees: </b>" + fees + "<br/><i>" + transaction.notes + " </i>"
                        holder.binding.footerBinding.labelView.text = Html.fromHtml(description)
                    }

                    // No notes: the fee is shown in italics, with GST appended only when present.
                    !isFee && isTds && isNote -> {
                        description = "<b>Fees: </b><i>" + fees + " </i>"
                        holder.binding.footerBinding.labelView.text = Html.fromHtml(description)
                        if (!isGst) holder.binding.footerBinding.labelView.text = Html.fromHtml(description + " | <b>GST: </b>" + gstAmt)
                    }

                    // Notes alone; fees and TDS are absent, and any GST is not shown in this case.
                    isFee && isTds && !isNote -> {
                        description = "<i>" + transaction.notes + " </i>"
                        holder.binding.footerBinding.labelView.text = Html.fromHtml(description)
                    }

                    else -> { holder.binding.footerBinding.labelView.text = "" }
                }

                // 0 hides the icon; otherwise it is made visible, and only a non-null status sets
                // its image.
                if(statusIconId==0){ holder.binding.footerBinding.iconView.visibility = View.GONE } else {
                    holder.binding.footerBinding.iconView.visibility = View.VISIBLE
                    statusIconId?.let {
                        holder.binding.footerBinding.iconView.setImageResource(statusIconId!!)
                    }
                }

                // Unlike the header, the footer link also needs a non-empty blockChainId, and a
                // hidden link uses INVISIBLE, which keeps its space in the layout.
                if (StringUtils.isEmpty(transaction.blockChainUrl) || TextUtils.isEmpty(transaction.blockChainId) || !transaction.blockChainUrl!!.startsWith("http")){
                    holder.binding.footerBinding.titleView.visibility = View.INVISIBLE
                } else {
                    holder.binding.footerBinding.titleView.visibility = View.VISIBLE
                    holder.binding.footerBinding.titleView.text = Html.fromHtml("<font color=\"#000000\"> <u> show details </u></font>")
                    holder.binding.footerBinding.titleView.tag = position
                    holder.binding.footerBinding.titleView.setOnClickListener(DispatchingClickListener(4, listenerRef, transaction))
                }
            }
        }

    }

    /**
     * viewType is not used; every row gets the same layout, inflated unattached so that
     * RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionDetailViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558986, parent, false)

        // Reports a required view that the inflated layout lacks
        fun missingView(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // missingView returns Nothing, so each ?: either yields the found view or throws a
        // NullPointerException naming the resource of the missing id.
        val headerView = ViewBindings.findChildViewById<View>(view, 2131363732) ?: missingView(view, 2131363732)
        val headerText1 = ViewBindings.findChildViewById<TextView>(headerView, 2131363674) ?: missingView(headerView, 2131363674)
        val headerLabel1 = ViewBindings.findChildViewById<AppCompatTextView>(headerView, 2131363716) ?: missingView(headerView, 2131363716)
        // The result is discarded, but the lookup still throws if the view is absent, so the
        // layout must contain it.
        ViewBindings.findChildViewById<TextView>(headerView, 2131363717) ?: missingView(headerView, 2131363717)
        ViewBindings.findChildViewById<AppCompatTextView>(headerView, 2131363718) ?: missingView(headerView, 2131363718)
        val headerIcon = ViewBindings.findChildViewById<ImageView>(headerView, 2131363719) ?: missingView(headerView, 2131363719)
        val headerLabel2 = ViewBindings.findChildViewById<AppCompatTextView>(headerView, 2131364154) ?: missingView(headerView, 2131364154)
        ViewBindings.findChildViewById<AppCompatTextView>(headerView, 2131364155) ?: missingView(headerView, 2131364155)
        val headerText2 = ViewBindings.findChildViewById<TextView>(headerView, 2131364156) ?: missingView(headerView, 2131364156)
        val headerText3 = ViewBindings.findChildViewById<TextView>(headerView, 2131364157) ?: missingView(headerView, 2131364157)
        // headerView must be a RelativeLayout or the cast throws ClassCastException; the argument
        // order is icon, root, three TextViews, then two AppCompatTextViews, and the footer
        // binding follows the same order.
        val headerBinding = RowSummaryBinding(headerIcon, headerView as RelativeLayout, headerText1, headerText2, headerText3, headerLabel1, headerLabel2)

        val footerView = ViewBindings.findChildViewById<View>(view, 2131363733) ?: missingView(view, 2131363733)
        val footerText1 = ViewBindings.findChildViewById<TextView>(footerView, 2131363675) ?: missingView(footerView, 2131363675)
        val footerLabel1 = ViewBindings.findChildViewById<AppCompatTextView>(footerView, 2131363720) ?: missingView(footerView, 2131363720)
        ViewBindings.findChildViewById<TextView>(footerView, 2131363721) ?: missingView(footerView, 2131363721)
        val footerLabel2 = ViewBindings.findChildViewById<AppCompatTextView>(footerView, 2131363722) ?: missingView(footerView, 2131363722)
        ViewBindings.findChildViewById<AppCompatTextView>(footerView, 2131363723) ?: missingView(footerView, 2131363723)
        ViewBindings.findChildViewById<AppCompatTextView>(footerView, 2131363724) ?: missingView(footerView, 2131363724)
        val footerText2 = ViewBindings.findChildViewById<TextView>(footerView, 2131363725) ?: missingView(footerView, 2131363725)
        val footerIcon = ViewBindings.findChildViewById<ImageView>(footerView, 2131363726) ?: missingView(footerView, 2131363726)
        val footerText3 = ViewBindings.findChildViewById<TextView>(footerView, 2131363727) ?: missingView(footerView, 2131363727)
        val footerBinding = AssetRowBinding(footerIcon, footerView as RelativeLayout, footerText1, footerText2, footerText3, footerLabel1, footerLabel2)

        // The row root must also be a RelativeLayout; this binding exposes headerBinding and
        // footerBinding to onBindViewHolder.
        val translationHistoryRowBinding = IncludeBinding(view as RelativeLayout, headerBinding, footerBinding)
        return TransactionDetailViewHolder(translationHistoryRowBinding)
    }
}
