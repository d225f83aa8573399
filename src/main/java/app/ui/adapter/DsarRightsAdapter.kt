/*
 * Binds a list of DSARRights into rows inflated from kyc_activity, one row per right, each showing
 * the trimmed title and description and holding the KyrActivity as its binding variable.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.R
import app.databinding.KycActivityBinding
import app.ui.holders.BindingViewHolder
import ralrevik.application.data.models.DSARRights
import ralrevik.application.ui.kyc.kycIndia.KyrActivity

class DsarRightsAdapter(private val activity : KyrActivity,private val rights : ArrayList<DSARRights>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class DsarHolder(itemView: View) : BindingViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DsarHolder(LayoutInflater.from(parent.context).inflate(R.layout.kyc_activity, parent, false))

    }

    /**
     * A null rights list shows no rows.
     */
    override fun getItemCount(): Int = rights?.size ?: 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Every holder comes from onCreateViewHolder as a DsarHolder, so these casts hold for each
        // row.
        val viewBinding: ViewBinding = (holder as BindingViewHolder).binding

        viewBinding as KycActivityBinding
        viewBinding.activity = activity
        viewBinding.j()

        val dsarRight = rights?.get(position)

        // Title and description are only written when non-empty. Otherwise the recycled row's
        // text is cleared.
        if (dsarRight?.title?.isNotEmpty() == true) {
            // trim drops leading and trailing characters at or below a space, so "  Access\n"
            // shows as "Access".
            viewBinding.titleView.text = dsarRight?.title?.trim { it <= ' ' }
        } else {
            viewBinding.titleView.text = ""
        }
        if (dsarRight?.description?.isNotEmpty() == true) {
            viewBinding.subtitleView.text = dsarRight?.description?.trim { it <= ' ' }
        } else {
            viewBinding.subtitleView.text = ""
        }
    }
}
