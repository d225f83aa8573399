/*
 * Lists CountryKYC documents for KycListSheet, one row per entry. onCreateViewHolder inflates a
 * labeled_view_state row, and onBindViewHolder fills it. Every row shows the document's display
 * name, and its point value shows only when the country config is point based.
 */
package kyc.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LabeledViewStateBinding
import app.logging.CloseCallback
import app.ui.holders.BindingViewHolder
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.models.country.CountryKYC
import app.databinding.CountryKycDialogBinding

class KycAdapter(
    private val mActivity: KycListSheet,
    items: ArrayList<CountryKYC>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: List<CountryKYC>?
    private val displayItems: List<CountryKYC>?

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return displayItems?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts hold only for holders made by onCreateViewHolder.
        val vh = holder as BindingViewHolder
        val row = vh.binding as LabeledViewStateBinding
        row.j()
        row.viewState = mActivity
        val item: CountryKYC? = displayItems?.get(position)

        val firstLabel = row.firstLabel
        val secondLabel = row.secondLabel
        val thirdLabel = row.thirdLabel

        // Read on every bind, so a config change shows up the next time a row is bound.
        val configHolder = CountryManager.getInstance().getConfigHolder()

        if (configHolder.isPointBasedKyc()) {
            secondLabel.visibility = View.VISIBLE
            thirdLabel.visibility = View.VISIBLE
            // A point of 5 shows "5", and a null item shows "null". The third label is only shown
            // or hidden; it is never given text here.
            secondLabel.text = item?.point.toString()
        } else {
            secondLabel.visibility = View.GONE
            thirdLabel.visibility = View.GONE
        }

        firstLabel.text = item?.docDisplayName
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            CloseCallback.inflate(
                parent,
                R.layout.labeled_view_state,
                parent,
                false,
                "inflate(...)"
            )
        // The row's binding: the mapper names none for this layout. Its click hands the row's document to the sheet's listener.
        CountryKycDialogBinding(binding, null)
        return ViewHolder(binding)
    }

    /**
     * Adds nothing to BindingViewHolder; it only gives the holder its own type.
     */
    class ViewHolder(itemView: View) : BindingViewHolder(itemView)

    init {
        this.items = items
        /**
         * Both fields hold the same list reference.
         */
        this.displayItems = items
    }
}
