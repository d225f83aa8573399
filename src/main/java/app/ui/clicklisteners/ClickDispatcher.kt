/*
 * Routes one View click to one of many unrelated actions, picking the branch by the integer kind
 * fixed at construction and casting target to the type that branch expects. Each instance pairs
 * one target with one kind, so a mismatched pair fails with a ClassCastException only when the
 * view is clicked. Branches either forward to a static helper on the target's own class or act
 * directly on the target's views, shared preferences, fragment results and singleton managers. Any
 * kind above 22 falls through to dismissing an ErrorSnackbar.
 */
package app.ui.clicklisteners

import android.os.SystemClock
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.datefilter.DateRangeSheet
import app.exchange.coinlist.CoinBottomSheet
import app.exchange.coinlist.TrendingFragment
import app.exchange.myorders.TradeChartFragment
import app.orders.side.BuySellFragment
import app.ordertype.OrderTypeSheet
import app.orders.ui.OrderFilterSheet
import app.prefs.PreferenceStore
import app.receive.ReceiveAddressFragment
import app.ui.base.BaseFragment
import app.ui.common2.KycNavigator
import app.ui.dialog2.SimpleMessageDialog
import app.ui.emptystate.EmptyStateType
import app.ui.ErrorSnackbar
import app.video.PlaybackVideoView
import co.belrabex.hyperkyc.ui.SessionReviewFragment
import co.belrabex.hyperkyc.ui.form.FormFileBSDFragment
import co.belrabex.hyperkyc.ui.nfc.NFCReaderInstructionFragment
import co.belrabex.hypersnapsdk.activities.HVDocsActivity
import co.belrabex.hypersnapsdk.activities.HVQRScannerActivityInternal
import com.clevertap.android.sdk.inapp.w_2
import ralrevik.application.Ralrevik
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.remote.apimanager.ConnectionState
import ralrevik.application.ui.activity.ScannerActivity
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.lend.LendActivity
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.ui.beldenor.BeldenorActivity
import ralrevik.application.ui.beldenor.BeldenorDetailsFragment
import ralrevik.application.ui.beldenor.BeldenorViewModel
import ralrevik.application.ui.beldenor.updateBeldeNorConnectionStatus
import ralrevik.application.ui.user.account.AccountActivity
import ralrevik.application.ui.webview.RegistrationActivity
import ralrevik.application.ui.webview.WebViewForLinksActivity

/**
 * Click listener that runs one of several actions on [target], chosen by [kind].
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * Runs only the branch matching kind; the clicked view is passed on only to the helpers whose
     * signatures take it.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> androidx.media3.ui.c_2.a(target as androidx.media3.ui.c_2)
            1 -> SessionReviewFragment.L0(target as SessionReviewFragment, v)
            2 -> FormFileBSDFragment.FileTypeVH.a(target as () -> Unit, v)
            3 -> NFCReaderInstructionFragment.E0(target as NFCReaderInstructionFragment, v)
            4 -> HVDocsActivity.i2(target as HVDocsActivity, v)
            5 -> HVQRScannerActivityInternal.Y1(target as HVQRScannerActivityInternal, v)
            // Calls M1 when the target's p flag is false and K1 when it is true.
            6 ->
                (target as w_2).let { listener ->
                    if (!listener.p) listener.M1() else listener.K1()
                }
            7 -> (target as EmptyStateType).cancel()
            8 -> (target as PlaybackVideoView).pause()
            9 ->
                (target as ScannerActivity).apply {
                    // Toggles the scanner flash and sets the right icon's background to the
                    // drawable for the new flash state, so icon and flash always change together.
                    if (mBinding.scannerView.flash) {
                        mBinding.scannerView.flash = false
                        mBinding.rightIcon.background = androidx.core.content.ContextCompat.getDrawable(this, 2131231206)
                    } else {
                        mBinding.scannerView.flash = true
                        mBinding.rightIcon.background = androidx.core.content.ContextCompat.getDrawable(this, 2131231207)
                    }
                }
            10 ->
                (target as SimpleMessageDialog).let { dialog ->
                    dialog.dismiss()
                    // The dialog is dismissed before the positive callback runs; a null listener
                    // skips the callback but the dialog still closes.
                    dialog.listener?.onPositive()
                }
            11 ->
                (target as TradeChartFragment).run {
                    popupWindow?.dismiss()
                    // When chartSetting is null the interval assignment is skipped and loadChart
                    // receives null.
                    chartSetting?.interval = "15"
                    loadChart(chartSetting)
                }
            12 -> (target as LendActivity).onBackPressed()
            13 ->
                (target as TrendingFragment).let { fragment ->
                    val activity = fragment.activity as MainActivity
                    activity.clearSearch()
                    // Flips the stored PRICE flag on each click, so two clicks restore the earlier
                    // value; the search is cleared before the sort runs.
                    if (PreferenceStore.getBoolean("PRICE")) PreferenceStore.putBoolean("PRICE", false)
                    else PreferenceStore.putBoolean("PRICE", true)
                    fragment.sortByPrice()
                    val act = fragment.activity as MainActivity
                    // Reads the host activity again after sorting to refresh its sort state; the
                    // cast fails if the fragment is not hosted by MainActivity.
                    act.updateJalteRelSortState()
                }
            14 ->
                (target as CoinBottomSheet).run {
                    // Ignores clicks that follow the previous one within 500 ms.
                    if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                        (getParentFragment() as? BaseFragment)?.let {
                            // Starts the link activity from the parent fragment's activity, and
                            // only when the parent is a BaseFragment, because this sheet is
                            // dismissed right after.
                            WebViewForLinksActivity.Launcher.start(
                                it.requireActivity(),
                                it.getString(2131953893),
                                ""
                            )
                        }
                        dismissAllowingStateLoss()
                        var note = coin.currencySymbol
                        // Refreshes the favourite flag from CoinManager before the coin is stored
                        // as the selected coin, so the stored object carries the current value.
                        coin.isFavourite = CoinManager.isFavoriteCoin(note)
                        TradeManager.getInstance()
                        // Looks up the trade pair by the coin's symbol, makes it current, and
                        // reuses its name for the analytics event below.
                        val tradePair = TradeManager.findTradePairByVolumeCurrency(note)
                        TradeManager.getInstance().currentTradePair = tradePair
                        CoinManager.getInstance()
                        CoinManager.getInstance().setSelectedCoin(coin)
                        AnalyticsManager.trackJalteRelReadMore(tradePair.tradePairName, "read_more", PreferenceStore.getString("prefUserNumber"))
                    }
                    // Updated on every click, ignored ones included: after a handled tap at 0 ms,
                    // taps at 300 and 700 ms are both ignored because each comes within 500 ms of
                    // the tap before it.
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            15 ->
                (target as DateRangeSheet).run {
                    val result = bundleOf(
                        Pair("data", selectedRange),
                        Pair("api", rangeText)
                    )
                    // The listener must be registered on the parent FragmentManager under
                    // optionsDateRange to receive selectedRange as data and rangeText as api.
                    parentFragmentManager.setFragmentResult("optionsDateRange", result)
                    // Dismisses only after the result is posted, so the result is set before the
                    // sheet goes away.
                    dismiss()
                }
            16 ->
                (target as OrderTypeSheet).run {
                    // Unchecks all three boxes and resets their labels' typeface, then empties
                    // selectedOptions, so the views and the selection set agree after a reset.
                    mBinding.run {
                        checkBoxSecond.isChecked = false
                        checkBoxFirst.isChecked = false
                        checkBoxThird.isChecked = false
                        OrderFilterSheet.TypefaceHelper.applyTypeface(tvMarket, requireContext(), false)
                        OrderFilterSheet.TypefaceHelper.applyTypeface(tvLimit, requireContext(), false)
                        OrderFilterSheet.TypefaceHelper.applyTypeface(tvSll, requireContext(), false)
                    }
                    selectedOptions.clear()
                }
            17 ->
                (target as BuySellFragment).run {
                    // Clears both checkboxes and label typefaces, then empties selectedOptions,
                    // the same reset pattern as kind 16.
                    binding.checkBoxBuy.isChecked = false
                    binding.checkBoxSell.isChecked = false
                    OrderFilterSheet.TypefaceHelper.applyTypeface(binding.tvBuy, requireContext(), false)
                    OrderFilterSheet.TypefaceHelper.applyTypeface(binding.tvSell, requireContext(), false)
                    selectedOptions.clear()
                }
            18 ->
                (target as orders.filter.OrderFilterSheet).run {
                    // Sends selectedFilters as data under result key optionsStatus, then
                    // dismisses. This OrderFilterSheet is a different type from the imported one
                    // whose TypefaceHelper is used above.
                    val result = bundleOf(Pair("data", selectedFilters))
                    parentFragmentManager.setFragmentResult("optionsStatus", result)
                    dismiss()
                }
            19 ->
                (target as ReceiveAddressFragment).let {
                    // Opens KYC only when the user is not verified; for verified users the click
                    // does nothing.
                    if (!Ralrevik.getInstance().appComponent.isKycVerified()) KycNavigator.openKyc(it.requireContext())
                }
            20 ->
                (target as BeldenorDetailsFragment).let { fragment ->
                    fragment.onStateChanged(BeldenorViewModel.BeldenorUiState.Loading)
                    // Loading is shown in every case; if the host is not a BeldenorActivity,
                    // nothing clears it here.
                    if (fragment.requireActivity() is BeldenorActivity) {
                        // Uses the host activity's view model, so the launched work runs in that
                        // view model's scope rather than the fragment's.
                        val viewModel = (fragment.requireActivity() as BeldenorActivity).viewModel
                        // The status is read once, before launching, as the value of
                        // ConnectionState.Connected.
                        val status = ConnectionState.Connected.value
                        // Reports the connected status from the view model's scope on the IO dispatcher.
                        viewModel.viewModelScope.launch(Dispatchers.IO.plus(viewModel.exceptionHandler)) {
                            viewModel.updateBeldeNorConnectionStatus(status)
                        }
                    }
                }
            // Kinds 21 and 22 both trigger back navigation; kind 22 goes through the activity held
            // by the web view client.
            21 -> (target as AccountActivity).onBackPressed()
            22 -> (target as RegistrationActivity.RegistrationWebViewClient).activity.onBackPressed()
            else -> (target as ErrorSnackbar).dismiss()
        }
    }
}
