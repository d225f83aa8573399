/*
 * Full-page dialog that tells the user how many KYC points they still lack and offers to add a
 * document. A click on the view with id skip_view notifies the DocumentClickListener and then
 * closes the dialog.
 */
package kyc.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.TwoTextBinding2
import ralrevik.application.R
import ralrevik.application.data.managers.KycHelper

class AdditionDocumentDialog(mContext: FragmentActivity, private val listener: DocumentClickListener) : Dialog(mContext, R.style.FullPageDialog), View.OnClickListener {

    interface DocumentClickListener {
        fun onAddDocumentClick()
    }

    private lateinit var binding: TwoTextBinding2

    /**
     * Clicks from any other view id are ignored; in the handled case the listener runs before
     * dismiss.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.skip_view -> {
                listener.onAddDocumentClick()
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.two_text, null, false, null)
        setContentView(binding.root)
        // Applied after setContentView, so the window spans the full width but is only as tall as
        // its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.subtitleView.setOnClickListener(this)
        // Example: a total of 70 gives points = 30 and the title "You are 30 point short of 100";
        // at 100 or more the title keeps its layout text. The status is loaded twice, once for the
        // check and once for the difference.
        if (KycHelper.loadKycStatus().getTotalPoints() < 100) {
            val points = 100 - KycHelper.loadKycStatus().getTotalPoints()
            val mPointsStr = "You are $points point short of 100"
            binding.titleView.text = mPointsStr
        }
    }
}
