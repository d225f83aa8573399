/*
 * Binds bank payment records to summary-card rows in a RecyclerView. Each bind stripes the row by
 * position, resets view backgrounds, picks a start icon from the payment type and an end icon from
 * the processing status, and fills reference, time, amount and fee texts from the entity. Amounts,
 * fees and GST are masked with asterisks when the hide-values preference is on, and the GST part
 * appears only when the GST preference is on.
 */
package app.portfolio.history

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.currency.AppCurrency
import app.databinding.SummaryCardBindingBase
import formatting.NumberFormatter
import app.prefs.PreferenceStore
import ralrevik.application.R
import ralrevik.application.data.models.getaccountdetails.BankPaymentsEntity
import ralrevik.application.data.remote.apimanager.BankPaymentStatus
import ralrevik.application.data.remote.apimanager.TransactionType2

/**
 * The list is held by reference, so changes the caller makes to it show up only after the adapter
 * is notified.
 */
class PaymentsAdapter(private val paymentsList: ArrayList<BankPaymentsEntity>) : RecyclerView.Adapter<PaymentsAdapter.PaymentViewHolder>() {

    /**
     * The holder keeps the data binding so onBindViewHolder reaches each view without lookups.
     */
    class PaymentViewHolder(val binding: SummaryCardBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * attachToParent is false because RecyclerView adds the row view to the parent itself.
         */
        val binding: SummaryCardBindingBase = DataBindingUtil.inflate(inflater, R.layout.summary_card, parent, false)
        return PaymentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return paymentsList.size
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        // Both the entity and the stripe use bindingAdapterPosition rather than the position
        // argument.
        val entity = paymentsList[holder.bindingAdapterPosition]
        val currentPosition = holder.bindingAdapterPosition
        val binding = holder.binding
        // Odd rows are white and even rows gray, so row 0 is gray, row 1 white, row 2 gray.
        if (currentPosition % 2 == 1) {
            // The color int -1 is 0xFFFFFFFF, opaque white.
            holder.itemView.setBackgroundColor(-1)
        } else {
            holder.itemView.setBackgroundColor(
                ResourcesCompat.getColor(binding.getRoot().getResources(), R.color.colorGray1, null)
            )
        }
        binding.iconStart.setBackground(holder.itemView.getContext().getDrawable(R.drawable.circular_surrounding_copy_9))
        // Every bind sets these backgrounds to none, whatever the inflated layout or an earlier
        // bind of this recycled row left on them.
        binding.unitText.setBackground(null)
        binding.subtitleText.setBackground(null)
        binding.valueText.setBackground(null)
        binding.noteText.setBackground(null)
        binding.titleText.setBackground(null)
        binding.iconEnd.setBackground(null)
        val paymentType = entity.getBankPaymentType()
        // Types are checked in order: Deposit and MembershipFeesRefund get north_east; Withdraw
        // and MembershipFees get south_east; ReferralCommission and ReferralBonus get upward_icon;
        // IntraDayRebate gets lower_icon; EnhancedKYCFees, any other type and null all reach the
        // innermost branch and get outline_north_east.
        if (paymentType == null || paymentType != TransactionType2.Deposit.getPaymentType()) {
            if (paymentType == null || paymentType != TransactionType2.MembershipFeesRefund.getPaymentType()) {
                if (paymentType == null || paymentType != TransactionType2.Withdraw.getPaymentType()) {
                    if (paymentType == null || paymentType != TransactionType2.MembershipFees.getPaymentType()) {
                        if (paymentType == null || paymentType != TransactionType2.ReferralCommission.getPaymentType()) {
                            if (paymentType == null || paymentType != TransactionType2.ReferralBonus.getPaymentType()) {
                                if (paymentType == null || paymentType != TransactionType2.IntraDayRebate.getPaymentType()) {
                                    if (paymentType == null || paymentType != TransactionType2.EnhancedKYCFees.getPaymentType()) {
                                        binding.iconStart.setImageResource(R.drawable.outline_north_east_24dp243443)
                                    } else {
                                        binding.iconStart.setImageResource(R.drawable.outline_north_east_24dp243443)
                                    }
                                } else {
                                    binding.iconStart.setImageResource(R.drawable.lower_icon)
                                }
                            } else {
                                binding.iconStart.setImageResource(R.drawable.upward_icon)
                            }
                        } else {
                            binding.iconStart.setImageResource(R.drawable.upward_icon)
                        }
                    } else {
                        binding.iconStart.setImageResource(R.drawable.south_east_24dp35363c)
                    }
                } else {
                    binding.iconStart.setImageResource(R.drawable.south_east_24dp35363c)
                }
            } else {
                binding.iconStart.setImageResource(R.drawable.north_east_24dp243443)
            }
        } else {
            binding.iconStart.setImageResource(R.drawable.north_east_24dp243443)
        }
        binding.unitText.setText(entity.getBankPaymentTypestr())
        val invoiceNumber = entity.getInvoiceNumber()
        // A null or empty invoice number, or the literal text "null", shows as "Ref No: 0".
        if (invoiceNumber.isNullOrEmpty() || invoiceNumber == "null") {
            binding.subtitleText.setText("Ref No: 0")
        } else {
            binding.subtitleText.setText("Ref No: $invoiceNumber")
        }
        // The refund part appears only for a refund above zero; otherwise a time of "5 min" shows
        // just "5 min ago".
        if (entity.getRefundAmount() > 0.0) {
            // With values hidden, the refund amount becomes asterisks but the currency symbol is
            // still shown.
            if (PreferenceStore.getBoolean("PREF_IS_HIDE_PORTFOLIO_VALUES")) {
                binding.valueText.setText(entity.getTime() + " ago | Refund Amt: *** " + AppCurrency.currencySymbol())
            } else {
                val refundAmt = NumberFormatter.formatDecimal(entity.getRefundAmount().toString(), 2, true)
                val currencySymbol = AppCurrency.currencySymbol()
                binding.valueText.setText(entity.getTime() + " ago |  Refund Amt: " + refundAmt + " " + currencySymbol)
            }
        } else {
            binding.valueText.setText(entity.getTime() + " ago")
        }
        // The GST preference is read once per bind and used in both the masked and the unmasked
        // branch.
        val isGstAllow = PreferenceStore.getBoolean("PREF_IS_GST_ALLOW")
        if (PreferenceStore.getBoolean("PREF_IS_HIDE_PORTFOLIO_VALUES")) {
            binding.noteText.setText("***** " + AppCurrency.currencySymbol())
            val html = if (isGstAllow) {
                Html.fromHtml("Fees <b>*** " + AppCurrency.currencySymbol() + "</b> | GST <b>*** " + AppCurrency.currencySymbol() + "</b>")
            } else {
                Html.fromHtml("Fees <b>*** " + AppCurrency.currencySymbol() + "</b>")
            }
            binding.titleText.setText(html)
        } else {
            // Amount, fees and GST each go to string, through NumberFormatter.formatDecimal with
            // the same arguments (2, true), then get a space and the currency symbol appended.
            binding.noteText.setText(NumberFormatter.formatDecimal(entity.getAmount().toString(), 2, true) + " " + AppCurrency.currencySymbol())
            val feeStr = NumberFormatter.formatDecimal(entity.getFees().toString(), 2, true) + " " + AppCurrency.currencySymbol()
            val html = if (isGstAllow) {
                val gstStr = NumberFormatter.formatDecimal(entity.getGst().toString(), 2, true) + " " + AppCurrency.currencySymbol()
                val combined = "Fees <b>" + feeStr + "</b> | GST <b>" + gstStr + "</b>"
                Html.fromHtml(combined)
            } else {
                Html.fromHtml("Fees <b>" + feeStr + "</b>")
            }
            binding.titleText.setText(html)
        }
        // Statuses map in order: Processed gets a checkmark, or the review icon when a refund
        // above zero exists; Failed gets the error icon; PaymentInitiated the clock; Pending the
        // cd_location icon.
        val status = entity.getBankPaymentProcessStatus()
        if (status == null || status != BankPaymentStatus.Processed.getBankPaymentType()) {
            if (status == null || status != BankPaymentStatus.Failed.getBankPaymentType()) {
                if (status == null || status != BankPaymentStatus.PaymentInitiated.getBankPaymentType()) {
                    if (status != null && status == BankPaymentStatus.Pending.getBankPaymentType()) {
                        binding.iconEnd.setImageResource(R.drawable.cd_location_24px)
                    } else {
                        // Any other status, including null, clears the image so a recycled row
                        // does not keep the previous row's status icon.
                        binding.iconEnd.setImageDrawable(null)
                    }
                } else {
                    binding.iconEnd.setImageResource(R.drawable.around_clock_time_watch_pointer_outline__1_)
                }
            } else {
                binding.iconEnd.setImageResource(R.drawable.ic_round_error_24)
            }
        } else if (entity.getRefundAmount() > 0.0) {
            binding.iconEnd.setImageResource(R.drawable.rate_review_24px)
        } else {
            binding.iconEnd.setImageResource(R.drawable.ic_checkmark_circle_success)
        }
    }
}
