/*
 * Routes clicks from many screens through one listener: the integer action fixed at construction
 * picks a branch of a single when, and that branch casts target to the one activity, fragment,
 * sheet or dialog type it expects before acting on its fields. A mismatched target and action pair
 * fails with a ClassCastException only when the view is clicked, not when the listener is built.
 * Branches forward to the target's own handler, publish a fragment result and dismiss, or update
 * shared state such as PreferenceStore, CoinManager and TradeManager before starting another
 * activity. Any action outside 0 to 20 falls to the last branch, which treats target as
 * EnterPinActivity.
 */
package co.belrabex.hyperkyc.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import cards.ui.CategoryFragment
import app.datefilter.DateRangeSheet
import app.exchange.coinlist.CoinBottomSheet
import app.jalterel.JalteRelFragment
import app.exchange.coinlist.TrendingFragment
import app.exchange.myorders.TradeChartFragment
import app.ui.dialog2.DescriptionDialog
import app.ui.dialog2.SimpleMessageDialog
import co.belrabex.hyperkyc.ui.form.FormFilesReviewFragment
import co.belrabex.hyperkyc.ui.nfc.NFCReaderFragment
import events.EventParams
import app.orders.ui.OrderFilterSheet
import java.util.Locale
import kotlinx.coroutines.launch
import kyc.ui.KycCountryFragment
import logging.Logger
import ui2.OrderType
import app.ordertype.OrderTypeSheet
import app.prefs.PreferenceStore
import referral.ReferralShareSheet
import repository.RepositoryProvider
import app.ui.ErrorSnackbar
import account.AccountDetailsTask
import ui.sendaddress.SendAddressFragment
import app.portfolio.ui.PortfolioStatusSheet
import app.portfolio.ui.KycState
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.managers.FavouritesManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.ApiManager
import ralrevik.application.data.remote.apimanager.ApiManager2
import ralrevik.application.ui.activity.SetUpFingerPrintActivity
import ralrevik.application.ui.exchange.CoinDetailActivity
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.main.ui.instant.selection.SelectCurrencyActivity
import ralrevik.application.ui.referral.ReferralHistoryActivity
import ralrevik.application.ui.support.SupportCenterActivity
import ralrevik.application.ui.user.account.AccountActivity
import ralrevik.application.ui.user.enterpin.EnterPinActivity
import ralrevik.application.utils.Utils
import ralrevik.application.utils.showSnackbar

/** Shared click listener; [action] selects which handler runs for [target]. */
class RoutedClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    /**
     * Target is held as Any, so the cast at the top of each branch is the only type check, and
     * nothing is returned to the clicked view.
     */
    override fun onClick(view: View) {
        when (action) {
            // Codes 0 to 3 pass the clicked view on, so the receiving handler must tell its
            // buttons apart by that view. Codes 1 to 3 call a static onButtonClick that takes the
            // fragment as its first argument.
            0 -> (target as ralrevik.application.ui.main.MainActivity).onButtonClick(view)
            1 -> VideoStatementV2Fragment.onButtonClick(target as VideoStatementV2Fragment, view)
            2 -> FormFilesReviewFragment.onButtonClick(target as FormFilesReviewFragment, view)
            3 -> NFCReaderFragment.onButtonClick(target as NFCReaderFragment, view)
            // Guess: no caller passes 4; the support screen's back action.
            4 -> (target as SupportCenterActivity).onBackPressed()
            5 -> {
                val fragment = target as CategoryFragment
                fragment.viewModel.loadCardsForCategory(fragment.categoryName)
                // Loads the category's new cards, then hides the badge.
                fragment.newUpdatesButton.visibility = View.GONE
            }
            6 -> {
                val activity = target as SetUpFingerPrintActivity
                // Remove the last entered digit
                if (activity.pinInput.length > 0) {
                    val pin = activity.pinInput
                    // Drops the last digit, then clears the box at the new length. With pin "123"
                    // the pin becomes "12" and pinDotViews[2], the box that showed "3", is emptied.
                    // The pin must be shortened before it is used as the index.
                    activity.pinInput = pin.substring(0, pin.length - 1)
                    activity.pinDotViews[activity.pinInput.length].setText("")
                    // clearPinBoxes and fillPinBoxes redraw the boxes from the shortened pin, and
                    // updateSubmitButton is called only after the pin has shrunk.
                    activity.clearPinBoxes()
                    activity.fillPinBoxes()
                    activity.updateSubmitButton()
                }
            }
            7 -> {
                val dialog = target as SimpleMessageDialog
                // Dismissal is requested before onNegative runs. With a null listener the tap only
                // closes the dialog.
                dialog.dismiss()
                dialog.listener?.onNegative()
            }
            // Unlike code 7 this does not dismiss the dialog. It only calls onAction, and a null
            // listener makes the tap do nothing.
            8 -> (target as DescriptionDialog).listener?.onAction()
            9 -> {
                val activity = target as CoinDetailActivity
                if (Utils.hasSessionCredentials()) {
                    if (Utils.hasSessionCredentials()) {
                        CoinManager.getInstance()
                        // Reads the coin selected in CoinManager and toggles its isFavourite. The
                        // same coin object is stored back as the selected coin before and after
                        // the change. isFavouriteUpdated is set on the CoinDetailActivity class
                        // itself, so it holds across instances.
                        val coin = CoinManager.getInstance().getSelectedCoin()
                        CoinManager.getInstance()
                        CoinManager.getInstance().setSelectedCoin(coin)
                        CoinDetailActivity.isFavouriteUpdated = true
                        val added: Boolean
                        if (coin.isFavourite) {
                            coin.isFavourite = false
                            activity.binding.bottomBar1.rightAction.setIcon(2131231809)
                            FavouritesManager.getInstance()
                            val currencySymbol = coin.currencySymbol
                            // The set returned by getStringSet is copied into a new HashSet, the
                            // symbol is removed from the copy, and the copy is saved under
                            // pref_fav_coins with apply, which writes in the background. Removing
                            // a symbol that is not in the set leaves the stored set unchanged.
                            val stringSet = PreferenceStore.preferences.getStringSet("pref_fav_coins", HashSet<String>())
                            val favourites = HashSet(stringSet!!)
                            favourites.remove(currencySymbol)
                            val editor = PreferenceStore.editor
                            editor.putStringSet("pref_fav_coins", favourites)
                            editor.apply()
                            added = false
                        } else {
                            // Adding goes through FavouritesManager.addFavourite, while removal
                            // edits the pref_fav_coins preference set directly in the branch
                            // above.
                            coin.isFavourite = true
                            activity.binding.bottomBar1.rightAction.setIcon(2131231808)
                            FavouritesManager.getInstance()
                            FavouritesManager.addFavourite(coin.currencySymbol)
                            val currencySymbol = coin.currencySymbol
                            if (currencySymbol != null) {
                                FavouritesManager.getInstance()
                                FavouritesManager.addFavourite(currencySymbol)
                            }
                            added = true
                        }
                        CoinManager.getInstance()
                        CoinManager.getInstance().setSelectedCoin(coin)
                        // setGradientIcon follows the toggled isFavourite. This call comes after
                        // setIcon has already changed the icon inside the branch.
                        activity.binding.bottomBar1.rightAction.setGradientIcon(coin.isFavourite)
                        // Both texts are built from added. For a removal the title reads "Coin
                        // Removed From Favourites !" and the body reads "... has been removed from
                        // your favourites".
                        val title = "Coin ${if (added) "Added" else "Removed"} ${if (added) "To" else "From"} Favourites !"
                        val fullName: String = coin.fullName
                        // Only the first character is title-cased, using the default locale, so
                        // "bitcoin" shows as "Bitcoin". An empty fullName stays empty.
                        val name = fullName.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }
                        showSnackbar(
                            activity,
                            title,
                            "$name has been ${if (added) "added" else "removed"} ${if (added) "to" else "from"} your favourites",
                            ErrorSnackbar.ErrorLevel.INFO
                        )
                    } else {
                        activity.requestLogin()
                    }
                }
            }
            10 -> {
                val fragment = target as TradeChartFragment
                // Closes the popup and reloads the chart with interval "60". If chartSetting is
                // null, no interval is set and loadChart receives null.
                fragment.popupWindow?.dismiss()
                fragment.chartSetting?.interval = "60"
                fragment.loadChart(fragment.chartSetting)
            }
            11 -> {
                // Shows a dialog only while the host activity exists and is not finishing. Any
                // exception raised while building or showing it is logged under the tag
                // KycIdentifyFragment and not rethrown.
                val fragment = target as KycCountryFragment
                try {
                    if (fragment.activity != null) {
                        val activity = fragment.activity
                        if (activity != null && !activity.isFinishing) {
                            val dialog = if (fragment.activity != null) {
                                Dialog(fragment.requireContext(), 2132017463)
                            } else {
                                null
                            }
                            dialog?.setContentView(2131558961)
                            // With setCancelable(false), back presses and outside taps do not
                            // close the dialog, so the OK button's listener is the only way to
                            // dismiss it.
                            dialog?.setCancelable(false)
                            val okButton = dialog?.findViewById<View>(2131364269) as TextView
                            okButton.setOnClickListener { dialog?.dismiss() }
                            dialog?.show()
                        }
                    }
                } catch (e: Exception) {
                    Logger.logError("KycIdentifyFragment", e.message)
                }
            }
            12 -> {
                // Both progress calls cast the fragment's activity to MainActivity, so this branch
                // assumes that host.
                val fragment = target as TrendingFragment
                (fragment.activity as ralrevik.application.ui.main.MainActivity).showProgress()
                // Flips the "24PERCENT" preference before sortByChange, so the list reloads with
                // the new value while the loader is shown.
                if (PreferenceStore.getBoolean("24PERCENT")) {
                    PreferenceStore.putBoolean("24PERCENT", false)
                } else {
                    PreferenceStore.putBoolean("24PERCENT", true)
                }
                fragment.sortByChange()
                (fragment.activity as ralrevik.application.ui.main.MainActivity).hideProgress()
            }
            13 -> {
                val sheet = target as CoinBottomSheet
                // Ignore repeated taps within 500 ms
                if (SystemClock.elapsedRealtime() - sheet.lastClickTime > 500L) {
                    sheet.dismissAllowingStateLoss()
                    // When there are no session credentials and the activity is not finishing, a
                    // PortfolioStatusSheet is shown instead. Its userStatusType argument is
                    // KycState.IsNotLoggedIn's value, and it is placed on the parent fragment
                    // manager of the sheet that was just dismissed.
                    if (!Utils.hasSessionCredentials() && !sheet.requireActivity().isFinishing) {
                        val screenType = KycState.IsNotLoggedIn
                        val statusSheet = PortfolioStatusSheet()
                        val bundle = Bundle()
                        bundle.putInt("userStatusType", screenType.value)
                        statusSheet.arguments = bundle
                        statusSheet.show(sheet.parentFragmentManager, PortfolioStatusSheet::class.java.simpleName)
                    } else {
                        // Otherwise the branch recomputes the coin's favourite flag from
                        // CoinManager. It then makes the pair found by the coin's volume currency
                        // the current TradeManager pair, stores the coin as selected, and tracks
                        // the tap with that pair's name and the stored user number.
                        val currencySymbol = sheet.getCoin().currencySymbol
                        sheet.getCoin().isFavourite = CoinManager.isFavoriteCoin(currencySymbol)
                        TradeManager.getInstance()
                        val pair = TradeManager.findTradePairByVolumeCurrency(currencySymbol)
                        TradeManager.getInstance().setCurrentTradePair(pair)
                        CoinManager.getInstance()
                        CoinManager.getInstance().setSelectedCoin(sheet.getCoin())
                        AnalyticsManager.trackJalteRelReadMore(
                            pair.tradePairName,
                            "trade",
                            PreferenceStore.getString("prefUserNumber")
                        )
                        // isInstant chooses where the tap leads: the MainActivity instant tab
                        // preset for a market buy, or CoinDetailActivity.
                        if (sheet.isInstant) {
                            sheet.viewModel.value.publish("buy_sell_order_initiated") {
                                // The coin list's order event: "BTC-INR" gives coin_name "BTC" and currency "INR".
                                allPlatforms = false
                                ga4Enabled = true
                                moEngageEnabled = false
                                addField("buy", "type")
                                addParam(pair.tradePairName.split("-")[0], "coin_name")
                                addField("exchange", "platform")
                                addParam(pair.tradePairName.split("-")[1], "currency")
                            }
                            val context = sheet.requireContext()
                            val coinCode = sheet.coinSymbol
                            val quoteCurrency = sheet.currency
                            val orderType = OrderType.Market.value
                            // The extras ask MainActivity for its instant tab in buy-sell mode.
                            // They take coinCode and quoteCurrency from the sheet's coinSymbol and
                            // currency fields, not from the pair found above.
                            val intent = Intent(context, ralrevik.application.ui.main.MainActivity::class.java)
                            intent.putExtra("intentMainActivitySelectTab", "mainActivityInstantTab")
                            intent.putExtra("isBuySell", true)
                            intent.putExtra("coinCode", coinCode)
                            intent.putExtra("quoteCurrency", quoteCurrency)
                            intent.putExtra("buySellType", "buy")
                            intent.putExtra("orderType", orderType)
                            context.startActivity(intent)
                        } else {
                            sheet.startActivity(Intent(sheet.activity, CoinDetailActivity::class.java))
                        }
                        // Passing 0 and 0 turns off the transition animation for whichever
                        // activity was just started.
                        sheet.activity?.overridePendingTransition(0, 0)
                    }
                }
                // The timestamp is refreshed on every tap, ignored ones included, so taps closer
                // than 500 ms apart keep being ignored. For example, taps at 1000, 1400 and 1800
                // ms run only the first.
                sheet.lastClickTime = SystemClock.elapsedRealtime()
            }
            14 -> {
                val activity = target as SelectCurrencyActivity
                // Result code 0 is Activity.RESULT_CANCELED, returned with an empty Intent before
                // the screen closes.
                activity.setResult(0, Intent())
                activity.finish()
            }
            15 -> {
                val sheet = target as DateRangeSheet
                // An empty "back" result is published for the parent's listener before the sheet
                // is dismissed.
                sheet.setFragmentResult("back", bundleOf())
                sheet.dismissAllowingStateLoss()
            }
            16 -> {
                val sheet = target as OrderTypeSheet
                // selectedOptions is passed under the key "data".
                sheet.setFragmentResult("optionsOrderType", bundleOf("data" to sheet.selectedOptions))
                // This sheet uses dismiss, while codes 13, 15 and 18 use dismissAllowingStateLoss.
                sheet.dismiss()
            }
            17 -> {
                val fragment = target as JalteRelFragment
                val binding = fragment.binding
                // Resets the filter: both checkboxes are unchecked, both labels are restyled with
                // applyTypeface's false flag, and selectedOptions is emptied. No fragment result
                // is sent here.
                binding.checkBoxQt.isChecked = false
                binding.checkBoxExchange.isChecked = false
                OrderFilterSheet.TypefaceHelper.applyTypeface(fragment.binding.tvQt, fragment.requireContext(), false)
                OrderFilterSheet.TypefaceHelper.applyTypeface(fragment.binding.tvExchange, fragment.requireContext(), false)
                fragment.selectedOptions.clear()
            }
            18 -> {
                val sheet = target as ReferralShareSheet
                // Ignore repeated taps within 500 ms
                if (SystemClock.elapsedRealtime() - sheet.timestamp > 500L) {
                    sheet.dismissAllowingStateLoss()
                    sheet.startActivity(Intent(sheet.activity, ReferralHistoryActivity::class.java))
                    sheet.activity?.overridePendingTransition(0, 0)
                }
                // Same debounce as code 13: the timestamp is updated even when the tap was
                // ignored.
                sheet.timestamp = SystemClock.elapsedRealtime()
            }
            19 -> {
                val fragment = target as SendAddressFragment
                val isValid: Boolean
                // An invalid form shows "Please fill all fields" and records the failure with the
                // selected coin symbol. Nothing is submitted in that case.
                if (!fragment.isFormValid()) {
                    Utils.showMessage(fragment.activity, "Please fill all fields")
                    CoinManager.getInstance()
                    AnalyticsManager.trackWalletSendAddressValidationFailed(CoinManager.getInstance().selectedCoinSymbol, "Please fill all fields")
                    isValid = false
                } else {
                    isValid = true
                }
                if (isValid) {
                    // When a tag is required, the trimmed address and tag must differ. They are
                    // then joined as address, tagSystemNameWithFormat and tag; with address "abc",
                    // separator S and tag "42" the submitted string is "abc" + S + "42". An
                    // identical address and tag shows "Address is not valid." instead.
                    if (fragment.isTagRequired) {
                        // trim { it <= ' ' } strips leading and trailing spaces and control
                        // characters, not only plain spaces.
                        val address = fragment.binding?.etAddress?.text.toString().trim { it <= ' ' }
                        if (address != fragment.binding?.etTag?.text.toString().trim { it <= ' ' }) {
                            val addressPart = fragment.binding?.etAddress?.text.toString().trim { it <= ' ' }
                            val tagSeparator = fragment.coin?.tagSystemNameWithFormat
                            fragment.submitAddress(
                                addressPart + tagSeparator + fragment.binding?.etTag?.text.toString().trim { it <= ' ' }
                            )
                            return
                        }
                        Utils.showMessage(fragment.hostActivity, "Address is not valid.")
                        return
                    }
                    // When no tag is required, only the trimmed address is submitted.
                    fragment.submitAddress(fragment.binding?.etAddress?.text.toString().trim { it <= ' ' })
                }
            }
            20 -> {
                val activity = target as AccountActivity
                // The refresh re-requests wallet addresses, coin settings, trade pairs, instant
                // pairs and country features, all tied to the activity's composite disposable.
                ApiManager2.fetchWalletAddress(activity.mCompositeDisposable, activity, null)
                ApiManager2.getCoinSetting(activity.mCompositeDisposable, activity)
                ApiManager2.getTradePair(activity.mCompositeDisposable, activity)
                ApiManager2.getInstantTradePair(activity.mCompositeDisposable, activity)
                activity.presenter.fetchCountryFeatures(PreferenceStore.getString("prefCountryThreeLaterCode"), false)
                val accountViewModel = activity.accountViewModel
                val repository = RepositoryProvider.getAccountRepository()
                // loadAccountDetails runs in the view model's scope with its exceptionHandler, so
                // a failure there goes to that handler instead of the thread's default handler.
                accountViewModel.viewModelScope.launch(accountViewModel.exceptionHandler) {
                    accountViewModel.loadAccountDetails(repository)
                }
                // The account details task and the balance refresh run only when session
                // credentials are present.
                if (Utils.hasSessionCredentials()) {
                    if (Utils.hasSessionCredentials()) {
                        AccountDetailsTask(activity, activity).execute()
                    }
                    ApiManager2.refreshBalances("")
                }
                val params = EventParams.screenParams("my-account-screen", "my-account-screen")
                // A "my-account-tap-refresh" event with the my-account-screen params is sent to
                // the CleverTap provider.
                AnalyticsManager.sendEvent(
                    RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "my-account-tap-refresh", params)
                )
                val listViewModel = activity.listViewModel
                // pagedItems.refresh() reloads the paged list from its source, and
                // refreshTrigger.trigger() signals anything observing that trigger.
                listViewModel.pagedItems.refresh()
                listViewModel.refreshTrigger.trigger()
            }
            else -> {
                // Every action code other than 0 to 20, negative ones included, lands in this
                // branch.
                val activity = target as EnterPinActivity
                try {
                    // Remove the last entered digit
                    if (EnterPinActivity.enteredPin.length > 0) {
                        val pin = EnterPinActivity.enteredPin
                        // Same removal on the static enteredPin, which all instances share. For
                        // example, "4567" becomes "456" and arryOfTextView[3] is cleared. Any exception
                        // here is logged and the tap is dropped.
                        EnterPinActivity.enteredPin = pin.substring(0, pin.length - 1)
                        activity.arryOfTextView[EnterPinActivity.enteredPin.length].setText("")
                        activity.clearPinImages()
                        activity.fillPinBoxes()
                        activity.updateEnterButton()
                    }
                } catch (e: Exception) {
                    Logger.logException(e, "EnterPinActivity", "setListeners")
                }
            }
        }
    }
}
