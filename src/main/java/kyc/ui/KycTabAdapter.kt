/*
 * Renders the KYC status tabs built by KycFragment: each row shows the tab subtitle, the tab icon,
 * and a badge with a status label chosen from the tab's count. The fragment itself is set as each
 * row binding's model, and the tab list is the fragment's own list instance, not a copy.
 */
package kyc.ui

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileHeaderBinding2
import app.ui.holders.BindingViewHolder
import ralrevik.application.R
import ralrevik.application.data.managers.KycHelper
import ralrevik.application.data.remote.apimanager.VerificationStatus
import ralrevik.application.ui.kyc.kycGlobal.KycTabModel
import android.view.ViewGroup
import app.databinding.KycTabItemBinding

class KycTabAdapter(private val mKycFragment: KycFragment, mCountryKycList: ArrayList<KycTabModel>) : RecyclerView.Adapter<BindingViewHolder>() {
    private val tabs: List<KycTabModel> = mCountryKycList

    init {
        val detailHolder = KycHelper.loadKycStatus()
        detailHolder.documentDetails
    }

    /**
     * Only one row layout is used, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_tabs, parent, false)
        KycTabItemBinding(view, null)
        return KycTabViewHolder(view)
    }

    override fun getItemCount(): Int {
        return  tabs.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as ProfileHeaderBinding2
        val tabResponse = tabs[position]
        binding.executePendingBindings()
        binding.setModel(mKycFragment)
        binding.nameLabel.text = tabResponse?.tabSubtitle
        val verificationStatus = tabResponse?.count
        // Each status branch sets visibility, icon and text explicitly, so a recycled row never
        // keeps the badge of an earlier tab; a Verified Declaration tab reads "Accepted" instead
        // of the Verified label.
        if(verificationStatus != null && verificationStatus == VerificationStatus.Verified.value) {
            binding.emailLabel.visibility = View.VISIBLE
            binding.badgeView.visibility = View.VISIBLE
            binding.badgeView.setImageResource(R.drawable.ic_verified_green)
            if(tabResponse?.tabTitle.equals("Declaration",true)){
                binding.emailLabel.text = "Accepted"
            }else{
                binding.emailLabel.text = VerificationStatus.Verified.string
            }
        }
        else  if(verificationStatus != null && verificationStatus == VerificationStatus.InProcess.value) {
            binding.emailLabel.visibility = View.VISIBLE
            binding.badgeView.visibility = View.VISIBLE
            binding.badgeView.setImageResource(R.drawable.ic_in_process)
            binding.emailLabel.text = VerificationStatus.InProcess.string
        }
        else  if(verificationStatus != null && verificationStatus == VerificationStatus.Rejected.value) {
            binding.emailLabel.visibility = View.VISIBLE
            binding.badgeView.visibility = View.VISIBLE
            binding.badgeView.setImageResource(R.drawable.ic_pending)
            binding.emailLabel.text = VerificationStatus.Rejected.string
        }
        else{
            binding.emailLabel.visibility = View.GONE
            binding.badgeView.visibility = View.GONE
        }
        // iconResId is applied as KycFragment set it for this tab.
        if(tabResponse !=null) {
            binding.avatarView.setImageResource(tabResponse.iconResId)
        }
    }

    class KycTabViewHolder(view: View) : BindingViewHolder(view)
}
