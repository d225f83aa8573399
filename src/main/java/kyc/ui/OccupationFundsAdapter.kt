/*
 * Lists either occupations or funds sources as single text rows for OptionPickerSheet, which is
 * set as each row binding's view model. getItemCount and onBindViewHolder choose the list the same
 * way, so counts and positions refer to the same list.
 */
package kyc.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToolbarContentBinding5
import app.ui.holders.BindingViewHolder
import ralrevik.application.R
import ralrevik.application.data.models.country.FundsSources
import ralrevik.application.data.models.country.OccupationOptions

class OccupationFundsAdapter(
       private val mActivity: OptionPickerSheet,
       private val occupations: List<OccupationOptions>?,
       private val fundsSources: List<FundsSources>?
) : RecyclerView.Adapter<BindingViewHolder>() {

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as ToolbarContentBinding5
        binding.executePendingBindings()
        binding.setViewModel(mActivity)
        val view = binding.toolbar
        // Starts empty so a null description or occupation clears text left on a recycled row.
        var result = ""
        // Funds sources are shown only when no occupation list was given
        if(occupations == null && fundsSources !=null){
            val funds = fundsSources.get(position)
            funds?.fundsDescription?.let { description->
                 result = description
            }
            view.text = result
        }else{
            val occupationOptions =occupations?.get(position)
            occupationOptions?.occupation?.let { option->
                result = option
            }
            view.text = result
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_occupation_item, parent, false)
        return OccupationViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Both lists null gives 0 rows; when both are given occupations win, e.g. 5 occupations
        // and 3 sources give 5 rows.
        return if(occupations == null && fundsSources !=null) fundsSources.size else occupations?.size?:0
    }

    class OccupationViewHolder(view: View) : BindingViewHolder(view)
}
