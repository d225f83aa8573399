/*
 * Lets the user pick a deactivation reason from a remotely loaded list, or type a custom one, and
 * passes the chosen text to ConfirmationActivity.showReasonFragment. onViewCreated hides the form,
 * shows progress and disables both buttons, then creates a DeactivateReasonListener with this
 * fragment as its callback. onReasonsLoaded builds one radio button per reason and reveals the
 * form. onCheckedChanged records the selected id and shows or hides the free-text field for id
 * 100. onClick validates the selection and text length before handing the reason on.
 */
package deactivation

import ralrevik.application.R
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.auth2.FirebaseStore
import app.databinding.LoginFormBindingBase
import app.firebase.listeners.DeactivateReasonListener
import app.ui.base.BaseFragment
import ralrevik.application.data.models.firebase.textmessage.DeactivateReason
import ralrevik.application.ui.confirmation.ConfirmationActivity
import ralrevik.application.utils.Utils

class DeactivateReasonFragment : BaseFragment(), View.OnClickListener, DeactivateReasonListener.ReasonsCallback, RadioGroup.OnCheckedChangeListener {

    var binding: LoginFormBindingBase? = null
    var reasonsRequest: DeactivateReasonListener? = null
    var reasons: ArrayList<DeactivateReason>? = null
    /**
     * -1 means nothing is chosen; otherwise it holds the checked radio button's id, which is that
     * reason's reasonId.
     */
    var selectedReasonId = -1


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.login_form_binding_base, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        (activity as ConfirmationActivity?)?.setToolbarTitle(getString(R.string.account_deactivation_heading))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.modeGroup?.setOnCheckedChangeListener(this)
        // Starts empty, so the reasons!! lookup in onClick does not fail before the list arrives.
        reasons = ArrayList()
        // The buttons stay disabled and the form stays hidden until onReasonsLoaded runs, so
        // nothing can be submitted without the reason list.
        binding?.cancelButton?.isEnabled = false
        binding?.submitButton?.isEnabled = false
        binding?.submitButton?.setOnClickListener(this)
        binding?.cancelButton?.setOnClickListener(this)
        binding?.progress?.visibility = View.VISIBLE
        binding?.inputField?.visibility = View.GONE
        binding?.statusText?.visibility = View.GONE
        binding?.formContainer?.visibility = View.GONE
        // Receives this fragment as its callback, and results come back through onReasonsLoaded.
        reasonsRequest = DeactivateReasonListener(this)
        binding?.inputField?.addTextChangedListener(CharacterCountWatcher(this))
    }

    override fun onReasonsLoaded(deactivateReasonsList: ArrayList<DeactivateReason>) {
        // Removes the listener's self from the deactivateAccountReasons path, so this first load
        // is the only one that builds buttons.
        reasonsRequest?.self?.let { FirebaseStore.getInstance().secondaryDatabase.child("textMessages/deactivateAccountReasons").removeEventListener(it) }
        reasons?.clear()
        reasons?.addAll(deactivateReasonsList)
        var i = 0
        val size = deactivateReasonsList.size
        while (i < size) {
            val rdbtn = AppCompatRadioButton(activity!!, null, 0)
            // Using reasonId as the view id maps a checked id straight back to its reason; for
            // example, a reason with id 3 becomes a button with id 3.
            rdbtn.id = deactivateReasonsList[i].reasonId
            rdbtn.text = deactivateReasonsList[i].reasonName
            activity?.let {
                rdbtn.setTextColor(ContextCompat.getColorStateList(it, R.color.primaryTextDark))
                rdbtn.supportButtonTintList = ContextCompat.getColorStateList(it, R.color.accentColor)
            }
            binding?.modeGroup?.addView(rdbtn)
            i++
        }
        binding?.cancelButton?.isEnabled = true
        binding?.submitButton?.isEnabled = true
        binding?.progress?.visibility = View.GONE
        binding?.formContainer?.visibility = View.VISIBLE
    }

    @SuppressLint("ResourceType")
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        val radioButton: AppCompatRadioButton? = binding?.modeGroup?.findViewById<AppCompatRadioButton>(checkedId)
        // Stored before the null check, so a cleared group (checkedId -1) resets the selection to
        // none.
        selectedReasonId = checkedId
        if (radioButton != null && checkedId > -1) {
            // Reason id 100 asks for a typed-in reason
            if (checkedId == 100) {
                binding?.inputField?.visibility = View.VISIBLE
                binding?.statusText?.visibility = View.VISIBLE
                binding?.inputField?.requestFocus()
            } else {
                // Choosing a preset reason discards any typed text and resets the counter, so
                // switching back to 100 starts again at 0/250.
                binding?.inputField?.text?.clear()
                binding?.statusText?.text = "0/250"
                binding?.inputField?.visibility = View.GONE
                binding?.statusText?.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View) {
        val activity = activity
        when (v.id) {
            R.id.button -> activity?.onBackPressed()
            R.id.button2 -> {
                if (isAdded && activity != null) {
                    // The checks run in order and each stops at its own snackbar: no selection,
                    // then, for 100, empty text, fewer than 10 characters or more than 250. For
                    // example, 9 typed characters is refused and 10 passes.
                    if (selectedReasonId == -1) {
                        Utils.showErrorSnackbar(activity, "Reason for account deactivation is required.")
                        return
                    }
                    if (selectedReasonId == 100 && TextUtils.isEmpty(binding?.inputField?.text.toString())) {
                        Utils.showErrorSnackbar(activity, "Please help us know the reason before proceeding with the request.")
                        return
                    }

                    if (selectedReasonId == 100 && (binding?.inputField?.text.toString().length < 10)) {
                        Utils.showErrorSnackbar(activity, "Min. 10 characters is required.")
                        return
                    }
                    if (selectedReasonId == 100 && (binding?.inputField?.text.toString().length > 250)) {
                        Utils.showErrorSnackbar(activity, "Reason cannot exceed 250 characters.")
                        return
                    }

                    // Only the preset branch below uses this name, because id 100 sends the typed
                    // text instead.
                    val reason = reasons!!.firstOrNull { it.reasonId == selectedReasonId }

                    if (selectedReasonId == 100) {
                        (activity as ConfirmationActivity?)?.showReasonFragment(binding?.inputField?.text?.toString())
                    } else {
                        (activity as ConfirmationActivity?)?.showReasonFragment(reason?.reasonName)
                    }
                }

            }
        }
    }
}
