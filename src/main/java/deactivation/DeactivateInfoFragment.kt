/*
 * Shows the first account-deactivation screen inside ConfirmationActivity, with a message and two
 * buttons. On view creation it reads the "type" int from the activity's intent extras. When that
 * value matches ActionType.DeactivateAccount, it swaps in the deactivation title and message. The
 * fragment handles both button clicks itself: one goes back through the activity, and the other
 * asks ConfirmationActivity.showFragment to show DeactivateReasonFragment.
 */
package deactivation

import ralrevik.application.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DialogButtonsBinding
import app.ui.base.BaseFragment
import ralrevik.application.data.remote.apimanager.ActionType
import ralrevik.application.ui.confirmation.ConfirmationActivity

class DeactivateInfoFragment : BaseFragment(), View.OnClickListener {

    var binding: DialogButtonsBinding? = null
    /**
     * Stays -1 when the intent has no extras; with extras but no "type" key, Bundle.getInt yields
     * 0.
     */
    var type = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_buttons, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        (activity as ConfirmationActivity?)?.setToolbarTitle(getString(R.string.account_deactivation_heading))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val extras = activity?.intent?.extras
        if (extras != null) {
            type = extras.getInt("type")
        }
        if (type == ActionType.DeactivateAccount.getValue()) {
            binding?.messageText?.setText(R.string.enable_deactivation_message)
            binding?.titleText?.setText(R.string.deactivation_message)
        }
        binding?.submitButton?.setOnClickListener(this)
        binding?.cancelButton?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button -> activity?.onBackPressed()
            R.id.button2 -> {
                // Skips the cast and fragment transaction when a click arrives after the fragment
                // has left its activity.
                if (isAdded && activity != null) {
                    (activity as ConfirmationActivity).showFragment(DeactivateReasonFragment(), "DeactivateAccouReason", true)
                }
            }
        }
    }

    companion object {
        const val TYPE_NONE = 0
    }
}
