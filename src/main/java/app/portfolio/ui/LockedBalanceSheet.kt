/*
 * Shows a bottom sheet that splits one coin's locked funds into pending, lending and QT-locked
 * rows. The coin arrives as a Parcelable under the "coin" argument, and onCreateView inflates the
 * binding that onViewCreated then fills from BalanceManager's balance for that coin's currency
 * name. Each row keeps the "0.0" placeholder unless a balance exists, its formatted amount is
 * positive and the coin's rate is present and non-zero. When the hide-portfolio-values preference
 * is set, the amounts are masked after being written.
 */
package app.portfolio.ui

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractItemIconListBinding
import app.format.formatBigDecimal
import app.prefs.PreferenceStore
import text.StringUtils
import app.ui.common2.clicks
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.math.BigDecimal
import ralrevik.application.R
import ralrevik.application.data.managers.BalanceManager
import ralrevik.application.data.models.wallet.Balance
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioCoinItem

class LockedBalanceSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: AbstractItemIconListBinding

    override fun getTheme(): Int {
        return R.style.AppBottomDialogTheme
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateDialog has built the dialog, so the non-null assertion holds here; it
        // sets the window's enter and exit animation style.
        dialog!!.window?.attributes?.windowAnimations =
            R.style.DialogAnimation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The show listener is attached before the view is returned, so it is in place when the
        // dialog first appears.
        dialog!!.setOnShowListener(BottomSheetShowListener())
        mBinding = DataBindingUtil.inflate<AbstractItemIconListBinding>(
            inflater,
            R.layout.abstract_item_icon_list, container, false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var portfolioCoin: PortfolioCoinItem? = null

        // Android 13 added the typed getParcelable overload, while older releases only have the
        // deprecated untyped one. A missing argument leaves portfolioCoin null, and every row then
        // keeps its layout text.
        @Suppress("DEPRECATION")
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
            portfolioCoin = arguments?.getParcelable("coin", PortfolioCoinItem::class.java)
        else
            portfolioCoin = arguments?.getParcelable("coin")

        mBinding.ivBack.clicks {
            dismiss()
        }
        portfolioCoin?.let {

            mBinding.tvLockedIn.text = "${it.coinCurrencyName} Locked In"

            //Pending
            var pendingBalanceLD = BigDecimal.ZERO
            var pendingBalance = "0.0"
            var balance: Balance? = BalanceManager.getInstance().getBalance(it.coinCurrencyName)
            if (balance != null) {
                // The pending row sums pending trade, lending and QT-locked balances, so it
                // overlaps the other two rows; for example 1.5 + 2 + 0.5 gives 4.0 before
                // formatBigDecimal applies totalDecimalPlaces.
                pendingBalanceLD = balance.pendingTradeBalance.add(balance.lendingBalance)
                    .add(balance.qtLockedBalance).formatBigDecimal(it.totalDecimalPlaces)
                // A missing or zero rate keeps the "0.0" placeholder even when the coin holds
                // funds.
                if(pendingBalanceLD > BigDecimal.ZERO
                    && it.firebaseData?.rate != null && it.firebaseData!!.rate != BigDecimal.ZERO
                ) {
                    pendingBalance = pendingBalanceLD.toPlainString()
                }
            }
            mBinding.tvPendingAmount.text = pendingBalance

            //Lend
            var lendBalanceLD = BigDecimal.ZERO
            var lendBalance = "0.0"
            var balanceLend: Balance? = BalanceManager.getInstance().getBalance(it.coinCurrencyName)
            if (balanceLend != null) {
                // Lending alone, gated by the same positive-amount and non-zero-rate check as the
                // pending row.
                lendBalanceLD = balanceLend.lendingBalance.formatBigDecimal(it.totalDecimalPlaces)
                if(lendBalanceLD > BigDecimal.ZERO
                    && it.firebaseData?.rate != null && it.firebaseData!!.rate != BigDecimal.ZERO
                ) {
                    lendBalance = lendBalanceLD.toPlainString()
                }
            }
            mBinding.tvLendingAmount.text = lendBalance

            //QT Locked
            var qtBalanceLD = BigDecimal.ZERO
            var qtBalance = "0.0"
            var balanceQT: Balance? = BalanceManager.getInstance().getBalance(it.coinCurrencyName)
            if (balanceQT != null) {
                // The QT row shows only the QT-locked balance.
                qtBalanceLD = (balanceQT.qtLockedBalance ?: BigDecimal.ZERO)
                    .formatBigDecimal(it.totalDecimalPlaces)
                if(qtBalanceLD > BigDecimal.ZERO
                    && it.firebaseData?.rate != null && it.firebaseData!!.rate != BigDecimal.ZERO
                ) {
                    qtBalance = qtBalanceLD.toPlainString()
                }
            }
            mBinding.tvQtLockedAmount.text = qtBalance

            // All four coin-name labels show the same currency name.
            mBinding.tvCoinName1.text = it.coinCurrencyName
            mBinding.tvCoinName2.text = it.coinCurrencyName
            mBinding.tvCoinName3.text = it.coinCurrencyName
            mBinding.tvCoinName4.text = it.coinCurrencyName
        }

        // Masking runs after the amounts are set, so in hidden mode it replaces them on screen.
        if(PreferenceStore.getBoolean("PREF_IS_HIDE_PORTFOLIO_VALUES")){
            StringUtils.maskValue(context, mBinding.tvPendingAmount, requireContext().resources.getDimension(R.dimen.text_size_16sp), R.color.dark_blue_text)
            StringUtils.maskValue(context, mBinding.tvLendingAmount, requireContext().resources.getDimension(R.dimen.text_size_16sp), R.color.dark_blue_text)
            StringUtils.maskValue(context, mBinding.tvQtLockedAmount, requireContext().resources.getDimension(R.dimen.text_size_16sp), R.color.dark_blue_text)
            StringUtils.maskValue(context, mBinding.tvTotalLocked, requireContext().resources.getDimension(R.dimen.text_size_16sp), R.color.dark_blue_text)
        }
    }

    companion object {
        /**
         * Simple class name, usable as the tag when showing the sheet.
         */
        val TAG = LockedBalanceSheet::class.simpleName
    }

}
