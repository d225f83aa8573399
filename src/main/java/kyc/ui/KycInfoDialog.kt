/*
 * Shows a full-width dialog that cannot be cancelled, with text and an icon chosen by the
 * StatementType passed in. The only close path in this class is tapping the third text view, which
 * calls the listener's onConfirm and then dismisses the dialog. The listener is passed in as a
 * KycTabFragment and stored as an OnConfirmListener.
 */
package kyc.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.ItemHeaderBaseBinding
import androidx.core.content.ContextCompat
import ralrevik.application.R

class KycInfoDialog(mContext: FragmentActivity, dialogType: StatementType, mListener: KycTabFragment) : Dialog(mContext, R.style.DialogTheme), View.OnClickListener {

    private val activity: Activity = mContext
    private val dialogType: StatementType = dialogType
    private val statementCount: Int = 0
    private val listener: OnConfirmListener = mListener

    interface OnConfirmListener {
        fun onConfirm()
    }

    override fun onClick(v: View) {
        // Clicks on any other view are ignored.
        if (v.id == R.id.third_text) {
            listener.onConfirm()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.inflate<ItemHeaderBaseBinding>(LayoutInflater.from(activity), R.layout.item_header_base, null, false, null)
        setContentView(binding.root)

        // Neither the back button nor a touch outside closes the dialog, so confirming is the way
        // out here.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val window = this.window
        // Applied after setContentView, so the dialog window spans the full width and wraps its
        // content height.
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        binding.thirdText.setOnClickListener(this)

        // Types are compared by identity, and any type other than KYC or TRADE_STATEMENT keeps the
        // layout's default texts and icon.
        if (dialogType === StatementType.KYC) {
            binding.secondText.text = activity.getString(R.string.proceed_trade_info)
            binding.firstText.text = activity.getString(R.string.trading_kyc_limit_3)
            binding.iconImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_card_limit))
        } else if (dialogType === StatementType.TRADE_STATEMENT) {
            if (statementCount > 1) {
                binding.secondText.text = activity.getString(R.string.multiple_statement_msg)
            } else {
                binding.secondText.text = activity.getString(R.string.single_statement_msg)
            }
            binding.firstText.text = activity.getString(R.string.trading_kyc_limit_1)
            binding.iconImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.account_statement))
        }
    }
}
