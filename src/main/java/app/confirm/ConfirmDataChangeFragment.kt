/*
 * Shows a yes/no confirmation whose message is picked by the "type" integer in the host activity's
 * launch intent, matched against the ActionType values for export data and ID details, with
 * personal details as the fallback. The positive button opens a PinFragment inside the host, which
 * must be a ConfirmationActivity, and passes the activity's requestType as "fromScreen". The
 * negative button triggers the activity's back handling.
 */
package app.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.R
import app.databinding.DialogActionsBaseBinding
import app.fees.PinFragment
import app.ui.base.BaseFragment
import ralrevik.application.data.remote.apimanager.ActionType
import ralrevik.application.ui.confirmation.ConfirmationActivity

class ConfirmDataChangeFragment : BaseFragment(), View.OnClickListener {
    lateinit var binding: DialogActionsBaseBinding
    /**
     * The value -1 is kept when the intent has no extras, and it falls into the personal-details
     * branch.
     */
    var type = -1
    override fun onClick(v: View) {
        when (v.id) {
            // The isAdded and activity checks skip the hand-off if the fragment was detached
            // before the click is handled.
            binding.buttonPositive.id -> if (isAdded && activity != null) {
                // The cast throws if the fragment is hosted by any activity other than
                // ConfirmationActivity.
                val activity = requireActivity() as ConfirmationActivity
                val fragment: Fragment = PinFragment()
                val bundle = Bundle()
                bundle.putInt("fromScreen", activity.requestType)
                fragment.arguments = bundle
                activity.showFragment(fragment, "f", true)
            }
            binding.buttonNegative.id -> requireActivity()!!.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_actions_base, container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = activity!!.intent.extras
        if (data != null) {
            // When extras exist but hold no "type" key, getInt returns 0, so the value compared is
            // 0 rather than -1.
            type = data.getInt("type")
        }
        if (type == ActionType.ExportData.value) {
            binding.dialogMessage.text = "Are you sure you want to export your data?"
            binding.dialogTitle.text = ""
        } else if (type == ActionType.IdDetails.value) {
            binding.dialogMessage.text = "Are you sure you want to update your ID details?"
            binding.dialogTitle.text = ""
        } else {
            binding.dialogMessage.text = "Are you sure you want to update your personal details?"
            binding.dialogTitle.text = ""
        }
        binding.buttonPositive.setOnClickListener(this)
        binding.buttonNegative.setOnClickListener(this)
    }
}
