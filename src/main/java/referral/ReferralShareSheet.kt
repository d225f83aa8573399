/*
 * Bottom sheet whose caption states the reward per referral. The caption is built from the
 * "amount" argument and the app currency. A click on the header is routed through
 * RoutedClickListener. When an activity result arrives, the sheet passes the result code to its
 * host activity and dismisses itself.
 */
package referral

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.currency.AppCurrency
import app.databinding.HeaderContainerBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ralrevik.application.R

class ReferralShareSheet : BottomSheetDialogFragment() {
    lateinit var binding: HeaderContainerBinding
    var amount: String = ""
    var timestamp = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives an empty amount rather than null.
        amount = arguments?.getString("amount").orEmpty()

    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme
    override fun onActivityCreated(arg0: Bundle?) {
        super.onActivityCreated(arg0)
        // Throws if the fragment has no dialog at this point. Otherwise it applies the
        // DialogAnimation window animations.
        val window: Window? = dialog!!.window
        window?.attributes?.windowAnimations =
            R.style.DialogAnimation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passes the theme from getTheme, so the dialog uses AppBottomSheetDialogTheme.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.header_container, container, false
        )

        // The string's placeholders are filled in order, with the amount first and the currency
        // second.
        val message = getString(R.string.for_every_referral).format(amount, AppCurrency.getCurrency())
        binding.captionView.text = message

        binding.headerLayout.setOnClickListener(co.belrabex.hyperkyc.ui.RoutedClickListener(this, 18))

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is forwarded to the activity, and the returned Intent is not passed
        // on.
        activity?.setResult(resultCode)

        // Allowing state loss lets the sheet close even if the host's state has already been
        // saved.
        dismissAllowingStateLoss()

    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
