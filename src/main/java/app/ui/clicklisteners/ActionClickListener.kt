/*
 * Dispatches one click to one of sixteen numbered handlers, or to a fallback, chosen by the
 * integer action fixed at construction. Each branch casts the target to the type it needs, so
 * whoever builds the listener must pair target and action. Some branches hand the view to a static
 * helper on the target's class. Others act inline on the target's fields: they start activities,
 * dismiss dialogs or launch view-model coroutines. Any action outside 0 to 15 reaches the else
 * branch, which treats the target as an AccountActivity.
 */
package app.ui.clicklisteners

import app.sendaddress.SendAddressFragment as AddressListFragment
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import co.belrabex.hyperkyc.ui.SessionConsentFragment
import co.belrabex.hyperkyc.ui.form.FormFragment
import co.belrabex.hyperkyc.ui.nfc.NFCReaderFragment
import app.ui.dialog2.EarningsDialog
import kotlinx.coroutines.launch
import app.ui.common2.KycNavigator
import ui.FilterSheetState
import navigation.Navigator
import app.fees.PinFragment
import app.jalterel.JalteRelFragment
import ui.sendaddress.SendAddressFragment
import app.portfolio.ui.AccountStatus
import app.exchange.myorders.OrderFragment
import app.exchange.myorders.TradeChartFragment
import text.StringUtils
import ralrevik.application.Ralrevik
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.remote.apimanager.ApiManager2
import ralrevik.application.data.remote.apimanager.ConnectionState
import ralrevik.application.ui.activity.PinLockActivity
import ralrevik.application.ui.activity.UpdateActivity
import ralrevik.application.ui.earnings.EarningsActivity
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.beldenor.BeldenorActivity
import ralrevik.application.ui.beldenor.BeldenorDetailsFragment
import ralrevik.application.ui.beldenor.updateBeldeNorConnectionStatus
import ralrevik.application.ui.user.account.AccountActivity
import ralrevik.application.ui.webview.WebViewForLinksActivity
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers

// Runs the click handler that [action] selects for [target].
class ActionClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    /**
     * The cast in each branch happens at click time, so a target whose type does not match its
     * action throws ClassCastException only when the view is tapped.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> FilterSheetState.handleClick(target as FilterSheetState, view)
            1 -> SessionConsentFragment.L0(target as SessionConsentFragment, view)
            2 -> FormFragment.a1(target as Function1<*, *>, view)
            3 -> NFCReaderFragment.L0(target as NFCReaderFragment, view)
            4 -> (target as PinLockActivity).let {
                try {
                    // The tap is tracked before the request, and any exception from either call is
                    // caught, after which the click ends with no further action.
                    AnalyticsManager.trackForgetPinTap()
                    ApiManager2
                        .requestForgetPin(it.compositeDisposable, it, it)
                } catch (e: Exception) {
                }
            }
            5 -> (target as UpdateActivity).let {
                // Reads the running app's own package name, so the store page opened is this app's
                // listing.
                val packageName: String =
                    it.applicationContext.packageName
                try {
                    // Tries the market: scheme first, which needs an installed store app to handle
                    // it.
                    it.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri
                                .parse("market://details?id=$packageName")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    // Reached only when no activity handles market:, and opens the web store page
                    // for the same package instead; this second startActivity is outside any try.
                    it.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri
                                .parse("http://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                }
            }
            6 -> (target as EarningsDialog).let {
                // The shared flag is set before the dialog closes, so any later reader of
                // earningsDialogClicked sees the dialog was acted on.
                StringUtils.earningsDialogClicked = true
                it.dismiss()
                val intent = Intent(it.context, EarningsActivity::class.java)
                it.context.startActivity(intent)
            }
            7 -> (target as EarningsActivity).let {
                val intent = Intent(it, WebViewForLinksActivity::class.java)
                // Passes "Earn" as intentData and an empty Country extra for
                // WebViewForLinksActivity to read.
                intent.putExtra("intentData", "Earn")
                intent.putExtra("Country", "")


                it.startActivity(intent)
            }


            8 -> (target as TradeChartFragment).let {
                // Closes the interval popup, sets the "W" interval on the current chart settings
                // and reloads the chart; a null chartSetting skips the assignment and loadChart
                // receives null.
                it.popupWindow?.dismiss()
                it.chartSetting?.interval = "W"
                it.loadChart(it.chartSetting)
            }

            9 -> (target as OrderFragment).let {
                // tradeMode 0 is the buy side, as isBuy below shows. Buying checks the
                // denomination balance and selling checks the volume balance, and a zero or
                // negative balance shows a message and returns before the rate check.
                if (it.tradeMode == 0) {
                    if (OrderFragment.getDenominationBalance().compareTo(BigDecimal.ZERO) <= 0) {
                        it.showMessage("insufficient balance")
                        return
                    }
                } else {
                    // In sell mode volumeBalance must already be loaded, because the non-null
                    // assertion throws otherwise.
                    if (it.volumeBalance!!.balance.compareTo(BigDecimal.ZERO) <= 0) {
                        it.showMessage("insufficient Quantity")
                        return
                    }
                }
                // An empty rate only shows a prompt, so the max toggle and the fee request run
                // only once a rate is entered.
                if (StringUtils.isEmpty(it.binding.input1.text.toString())) {
                    it.showMessage("Please enter rate")
                } else {
                    // Each valid click flips max selection, so two clicks restore the original
                    // state; the button is refreshed before fees are requested.
                    it.isMaxSelected = !it.isMaxSelected
                    it.updateBuySellButton()
                    val isBuy = it.tradeMode == 0
                    // Fees are requested for the pair currently held by the shared TradeManager,
                    // with isBuy taken from tradeMode and the other two flags fixed at true and
                    // false.
                    it.presenter.fetchTradeFees(
                        TradeManager.getInstance().currentTradePair.tradePairName,
                        true,
                        isBuy,
                        false
                    )
                }

            }

            10 -> PinFragment.onKeypadClick(target as PinFragment, view)
            11 -> (target as JalteRelFragment).let {
                val tvQt = it.binding.tvQt
                val checkBoxQt = it.binding.checkBoxQt
                // Passes the fragment's tvQt label and checkBoxQt to toggleFilter under the
                // "JalteRel" key.
                it.toggleFilter("JalteRel", tvQt, "layout", checkBox = checkBoxQt)
            }

            12 -> (target as SendAddressFragment).pasteFromClipboard()
            // AddressListFragment is the import alias for app.sendaddress.SendAddressFragment, a
            // different class from the ui.sendaddress one used in action 12.
            13 -> (target as AddressListFragment)
                .let {
                    // Opens KYC only for unverified users, so a verified user's click does
                    // nothing.
                    if (!Ralrevik.getInstance().appComponent.isVerified()) {
                        KycNavigator.openKyc(it.requireContext())
                    }
                }

            14 -> (target as BeldenorActivity).let {
                // The view model's status becomes Connected before the bottom sheet is shown.
                it.viewModel.accountStatus = AccountStatus.Connected
                it.showBottomSheet()
            }

            15 -> (target as BeldenorDetailsFragment).let {
                // Mirrors the fallback branch of SwitchClickListener but sends Connected. It acts
                // only when hosted by BeldenorActivity.
                if (it.requireActivity() is BeldenorActivity) {
                    val beldeNorActivity = it.requireActivity() as BeldenorActivity
                    val viewModel = beldeNorActivity.viewModel
                    val status = ConnectionState.Connected.value
                    // The update runs on the IO dispatcher with the view model's exception
                    // handler, inside viewModelScope, so it is cancelled when that view model is
                    // cleared.
                    viewModel.viewModelScope.launch(Dispatchers.IO.plus(viewModel.exceptionHandler)) {
                        viewModel.updateBeldeNorConnectionStatus(status)
                    }
                }
            }

            else -> {
                // Catch-all for every action below 0 or above 15, and its target must be an
                // AccountActivity.
                Navigator.navigate(target as AccountActivity)
            }
        }
    }
}
