/*
 * Shows a possibly null list of alerts in a RecyclerView. Each row is inflated from the alert
 * layout and bound through data binding. Every row gets its alert, with the list view model as its
 * status listener. A null list gives zero rows.
 */
package app.ratealert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AlertBaseBinding
import app.ui.holders.BindingViewHolder
import ralrevik.application.R
import ralrevik.application.data.remote.apimanager.responses.AlertData

class RateAlertAdapter(private val alerts: List<AlertData?>?, private val listener: RateAlertListViewModel) : RecyclerView.Adapter<BindingViewHolder>() {

    override fun getItemCount(): Int {
        return alerts?.size ?: 0
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Holders of other types are left unbound; onCreateViewHolder only ever creates
        // AlertViewHolder.
        if (holder is AlertViewHolder) {
            val alertBaseBinding = holder.binding as AlertBaseBinding
            // A null element binds a null alert to the row.
            alertBaseBinding.setAlert(alerts?.get(position))
            alertBaseBinding.setStatusListener(listener)
            // Applies both variables now rather than on the next frame, so a recycled row shows
            // this position's alert before it is drawn.
            alertBaseBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.alert_base_, parent, false)
        return AlertViewHolder(view)
    }

    inner class AlertViewHolder(itemView: View) : BindingViewHolder(itemView) {
        val view: View = itemView
    }
}
