/*
 * Maps an integer action to one click behaviour, the same way ActionClickListener does, on a
 * target of whatever type that branch casts to. The code creating the listener must therefore pair
 * target and action. Branches cover the media player settings list and the filter and form
 * helpers. They also cover text-field clear and password-toggle icons, deleting a PIN digit,
 * finishing onboarding, and dialog and sheet confirmations. The rest toggle earnings modes, cancel
 * orders and navigate between send-address screens. Some branches dismiss a dialog before calling
 * its listener, one calls first. The BeldenorDetailsFragment fallback sends a Disconnected status.
 */
package app.ui.clicklisteners

import app.sendaddress.SendAddressFragment as AddressListFragment
import android.content.ComponentName
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import co.belrabex.hyperkyc.ui.form.FormFragment
import app.exchange.coinlist.TrendingFragment
import com.facebook.login.DeviceAuthDialog
import app.ui.dialog2.EnrollDialog
import app.ui.dialog2.WarningDialog
import app.auth.CodingUtils
import kotlinx.coroutines.launch
import app.ui.common2.KycNavigator
import ui.FilterSheetState
import com.google.android.material.textfield.TextInputLayout
import logging.ErrorReporter
import navigation.Navigator
import app.ui.pairselect.InstantPairSheet
import app.prefs.PreferenceStore
import app.orders.side.BuySellFragment
import ui.sendaddress.SendAddressFragment
import app.ui.fees.TradeConfirmBottomSheet
import app.exchange.myorders.MyOrdersFragment
import ralrevik.application.R
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.ConnectionState
import ralrevik.application.ui.activity.CountrySelectionActivity
import ralrevik.application.ui.activity.PinLockActivity
import ralrevik.application.ui.activity.WalkThroughActivity
import ralrevik.application.ui.earnings.EarningsActivity
import ralrevik.application.ui.main.ui.instant.selection.SelectInstantPairActivity
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummarySheet
import ralrevik.application.ui.referral.NewReferralActivity
import ralrevik.application.ui.sendrecieveaddress.SelectExchangeActivity
import ralrevik.application.ui.sendrecieveaddress.SendReceiveAddressActivity
import ralrevik.application.ui.beldenor.BeldenorActivity
import ralrevik.application.ui.beldenor.BeldenorDetailsFragment
import ralrevik.application.ui.beldenor.updateBeldeNorConnectionStatus
import kotlinx.coroutines.Dispatchers

// Runs the click handler that [action] selects for [target].
class SwitchClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    /**
     * Each branch casts [target] to the type that branch expects, so a mismatched target and
     * action throws ClassCastException on the click. Any action without its own branch, including
     * 4, falls to the BeldenorDetailsFragment branch at the end.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> (target as androidx.media3.ui.PlayerControlView.SettingsViewHolder).let { holder ->
                val position = holder.adapterPosition
                val controlView = holder.controlView
                val anchorView = controlView.settingsButton
                if (position == 0) {
                    // anchorView is asserted non-null here and in the next branch, so a null
                    // settingsButton throws instead of opening anything.
                    controlView.displaySettingsWindow(controlView.playbackSpeedAdapter, anchorView!!)
                } else if (position == 1) {
                    controlView.displaySettingsWindow(controlView.audioTrackSelectionAdapter, anchorView!!)
                } else {
                    controlView.settingsWindow.dismiss()
                }
            }

            1 -> FilterSheetState.handleClick(target as FilterSheetState, view)
            2 -> FormFragment.E0(target as Function1<*, *>, view)
            3 -> (target as DeviceAuthDialog).dismiss() // i1 = protected onCancel(); the public dismiss() reaches it through onDismiss

            5 -> (target as TextInputLayout).let { clearDelegate ->
                val editText = clearDelegate.editText
                if (editText != null) {
                    editText.text?.clear()
                    clearDelegate.refreshEndIconDrawableState()
                }
            }

            6 -> (target as TextInputLayout).let { toggleDelegate ->
                val textView = toggleDelegate.editText
                if (textView != null) {
                    // The cursor position is saved because replacing the transformation method
                    // resets the selection; it is restored below.
                    val start = textView.selectionEnd
                    val transformationMethod = toggleDelegate.editText?.transformationMethod
                    // A password transformation means the text is hidden, so this branch reveals
                    // it; any other method, including none, switches to hidden.
                    if (transformationMethod is PasswordTransformationMethod) {
                        textView.transformationMethod = null
                    } else {
                        textView.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when the field has no selection, which setSelection does
                    // not accept, so that case skips restoring the cursor.
                    if (start >= 0) {
                        textView.setSelection(start)
                    }
                    toggleDelegate.refreshEndIconDrawableState()
                }
            }

            7 -> (target as PinLockActivity).let {
                // Empty input is ignored. Otherwise the last digit is cut off and the dot at the
                // new length is blanked, which is the slot of the removed digit. For example, pin
                // "123" becomes "12" and pinDotViews[2] is cleared.
                if (it.pinInput.isNotEmpty()) {
                    it.pinInput =
                        it.pinInput.substring(0, it.pinInput.length - 1)
                    it.pinDotViews[it.pinInput.length].text = ""
                    // The boxes are cleared and then refilled from the shortened pinInput, and the
                    // submit button is re-evaluated for the new length.
                    it.clearPinBoxes()
                    it.fillPinBoxes()
                    it.updateSubmitButton()
                }
            }

            8 -> (target as WalkThroughActivity).let {
                // Pages 0 and 1 log a skip event and page 2 a done event. Any later page logs
                // nothing but still continues below.
                if (it.pager.currentItem == 0) {
                    AnalyticsManager.sendEvent(
                        RalreVikEvent(
                            AnalyticsProvider.CleverTapAnalytics.value,
                            "onboarding1-skip"
                        )
                    )
                } else if (it.pager.currentItem == 1) {
                    AnalyticsManager.sendEvent(
                        RalreVikEvent(
                            AnalyticsProvider.CleverTapAnalytics.value,
                            "onboarding2-skip"
                        )
                    )
                } else if (it.pager.currentItem == 2) {
                    AnalyticsManager.sendEvent(
                        RalreVikEvent(
                            AnalyticsProvider.CleverTapAnalytics.value,
                            "onboarding3-done"
                        )
                    )
                }
                // Records that onboarding has run, whichever page the user left from.
                PreferenceStore.putBoolean("prefIsFirstTimeSync", true)
                if (it.intent != null) {
                    // Copies the incoming intent so all its extras carry forward, then swaps only
                    // the component to target CountrySelectionActivity.
                    val intent = Intent(it.intent)
                    // A deep link that arrived as intentData is flagged with is_deep_link and also
                    // copied to uri for the next screen.
                    if (it.intent.hasExtra("intentData")) {
                        intent.putExtra("is_deep_link", "yes")
                        intent.putExtra("uri", it.intent.getStringExtra("intentData"))
                        intent.putExtra("intentData", it.intent.getStringExtra("intentData"))
                    }
                    intent.component = ComponentName(it, CountrySelectionActivity::class.java)
                    it.startActivity(intent)
                } else {
                    it.startActivity(Intent(it, CountrySelectionActivity::class.java))
                }
                // Finishing removes the walkthrough, so going back does not return to it.
                it.finish()
            }

            9 -> (target as WarningDialog).let {
                // Dismisses first, then calls onPositive if a listener is set; with no listener
                // the click only closes the dialog.
                it.dismiss()
                val listener = it.actionListener
                listener?.onPositive()
            }

            10 -> (target as EnrollDialog).let {
                // Unlike the warning dialog, this reports the result before dismissing, and
                // listener is used without a null check.
                it.listener.onResult(2)
                it.dismiss()
            }

            11 -> (target as EarningsActivity).let {
                // Nothing happens until the adapter exists. lifetimeMode true switches to the
                // today view with the primary text colour, and false or null switches to lifetime
                // with green text.
                it.earningsAdapter?.let { adapter ->
                    if (adapter.lifetimeMode == true) {
                        it.earningsAdapter?.lifetimeMode = false
                        it.mBinding.listItem.mTitleView.text =
                            it.getString(R.string.label_today)
                        it.mBinding.listItem.mTitleView
                            .setTextColor(ContextCompat.getColor(it, R.color.textColorPrimary))
                    } else {
                        it.earningsAdapter?.lifetimeMode = true
                        it.mBinding.listItem.mTitleView.text =
                            it.getString(R.string.label_lifetime)
                        it.mBinding.listItem.mTitleView
                            .setTextColor(ContextCompat.getColor(it, R.color.qt_green))
                    }
                    // The list is re-sorted for the new mode, then notifyDataSetChanged redraws
                    // every row, since the whole order may change.
                    it.sortEarnings()
                    it.earningsAdapter?.notifyDataSetChanged()
                }
            }

            12 -> (target as TradeConfirmBottomSheet).let {
                // Dismisses before onConfirm, so a null listener leaves the click as a plain
                // close.
                it.dismiss()
                it.listener?.onConfirm()
            }

            13 -> (target as MyOrdersFragment).let {
                // Acts only once data has loaded. It shows the pending state and clears
                // dataLoaded, so repeat clicks do nothing until data loads again.
                if (it.dataLoaded) {
                    it.showPendingState()
                    it.dataLoaded = false
                }
            }

            14 -> Navigator.navigate((target as TrendingFragment).context)

            15 -> (target as SelectInstantPairActivity)
                .onBackPressed()

            16 -> (target as InstantPairSheet).let {
                it.clearSelection()
                // After clearing, the header's first button is enabled only if selectedPairs still
                // holds entries.
                it.getBinding().includedHeader.firstButton.isEnabled = !it.selectedPairs.isEmpty()
            }

            17 -> (target as BuySellFragment).let {
                val tvSell = it.binding.tvSell
                val checkBoxSell = it.binding.checkBoxSell
                it.selectOption("Sell", tvSell, "layout", checkBox = checkBoxSell)
            }

            18 -> (target as OrderSummarySheet).let {
                // orderDetail and its source are both asserted non-null before the launch, so a
                // missing order throws on the click, not inside the coroutine.
                val source = it.orderDetail?.source
                val viewModel = it.viewModel
                val orderId = it.orderDetail!!.orderId
                val orderSource = source!!
                // cancelOrder runs in viewModelScope with its default dispatcher, so it outlives
                // the sheet but not the view model.
                viewModel.viewModelScope.launch {
                    viewModel.cancelOrder(orderId, orderSource)
                }
            }

            19 -> KycNavigator.openKyc(target as NewReferralActivity)

            20 -> (target as SendAddressFragment).let {
                // Sends the recent addresses under "from", and the picked result comes back to
                // this fragment's onActivityResult with request code 1001.
                val addresses: ArrayList<String> = it.recentAddresses
                val intent = Intent(it.activity, SelectExchangeActivity::class.java)
                intent.putStringArrayListExtra("from", addresses)
                it.startActivityForResult(intent, 1001)
            }


            21 -> {
                // fragment is the alias class app.sendaddress.SendAddressFragment, and its logTag
                // tags both the shown fragment and any error report.
                val fragment = target as AddressListFragment
                val TAG = fragment.logTag
                try {
                    // Any exception in this branch, including from hiding the keyboard, is
                    // reported with the tag and the label addNewCurrencyAddress instead of
                    // propagating.
                    CodingUtils.hideKeyboard(fragment.activity)
                    val bundle = fragment.arguments
                    // With a buySatoshiSendAmount argument, the new send fragment receives the
                    // same arguments; without it, a bare fragment is shown. In both cases nothing
                    // happens unless the host is SendReceiveAddressActivity, and the analytics
                    // event carries the selected coin symbol.
                    if (bundle != null && bundle.containsKey("buySatoshiSendAmount")) {
                        if (fragment.activity is SendReceiveAddressActivity) {
                            val sendFragment = SendAddressFragment()
                            sendFragment.arguments = fragment.arguments
                            (fragment.activity as SendReceiveAddressActivity)
                                .showFragment(sendFragment, TAG, true)
                            val coinSymbol = CoinManager.getInstance().selectedCoinSymbol
                            val hashMap: HashMap<String, Any> = HashMap<String, Any>()
                            hashMap.put("coin", coinSymbol)
                            AnalyticsManager.sendEvent(
                                RalreVikEvent(
                                    AnalyticsProvider.CleverTapAnalytics.value,
                                    "wallet-add-send-tap",
                                    hashMap
                                )
                            )
                        }
                    } else if (fragment.activity is SendReceiveAddressActivity) {
                        val sendFragment = SendAddressFragment()
                        (fragment.activity as SendReceiveAddressActivity)
                            .showFragment(sendFragment, TAG, true)
                        val coinSymbol = CoinManager.getInstance().selectedCoinSymbol
                        val hashMap: HashMap<String, Any> = HashMap<String, Any>()
                        hashMap.put("coin", coinSymbol)
                        AnalyticsManager.sendEvent(
                            RalreVikEvent(
                                AnalyticsProvider.CleverTapAnalytics.value,
                                "wallet-add-send-tap",
                                hashMap
                            )
                        )
                    }
                } catch (e: Exception) {
                    ErrorReporter.logException(e, TAG, "addNewCurrencyAddress")
                }
            }

            22 -> (target as BeldenorActivity).let {
                // Dismisses any sheet already showing, allowing state loss so this works after the
                // state is saved. It then stores the new BeldenorDetailsFragment before showing
                // it, so the next click can dismiss it.
                it.beldenorBottomSheet?.dismissAllowingStateLoss()
                val disconnectBottomSheetDialog = BeldenorDetailsFragment()
                it.beldenorBottomSheet = disconnectBottomSheetDialog
                disconnectBottomSheetDialog.show(
                    it.supportFragmentManager,
                    "BeldenorDisconnectBottomSheetDialog"
                )

            }

            else -> (target as BeldenorDetailsFragment).let {
                // Acts only when hosted by BeldenorActivity. It uses that activity's view model, so
                // the status change is shared across its screens.
                if (it.requireActivity() is BeldenorActivity) {
                    val beldeNorActivity = it.requireActivity() as BeldenorActivity
                    val viewModel = beldeNorActivity.viewModel
                    // Sends Disconnected, where ActionClickListener action 15 sends Connected, on
                    // the IO dispatcher with the view model's exception handler.
                    val status = ConnectionState.Disconnected.value
                    viewModel.viewModelScope.launch(Dispatchers.IO.plus(viewModel.exceptionHandler)) {
                        viewModel.updateBeldeNorConnectionStatus(status)
                    }
                }
            }
        }
    }
}
