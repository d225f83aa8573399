/*
 * One adapter implements four unrelated callback interfaces for a single Fragment. Each callback
 * casts that fragment to a different concrete class, so a given instance works only through the
 * callback that matches its fragment's real type, and any other callback throws
 * ClassCastException. The fragment result writes a joined order-type list into a filter sheet. The
 * item result sends an analytics event and then swaps the parent's coin detail sheet. The paste
 * callback clears the address field before pasting. The confirm callback builds a camera and
 * storage permission handler and keeps it on the profile fragment.
 */
package app.orders.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import ralrevik.application.views.CutCopyPasteEditText

class OrdersCallbackAdapter(private val fragment: Fragment) :
        FragmentResultListener,
        app.ui.adapter.ResultCallback<Any?>,
        CutCopyPasteEditText.ClipboardActionListener,
        app.ui.dialog2.StatusDialog.ConfirmListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val sheet = fragment as app.orders.ui.OrderFilterSheet
        // Hides the indicator before reading the result, so it is hidden even when "data" is
        // absent.
        LoadingIndicator.hide(sheet.mBinding.detailsLayout)
        val dataList = result.getStringArrayList("data")
        sheet.filterState?.orderType = dataList?.joinToString(",") ?: ""
        sheet.mBinding.dateText.text = dataList?.joinToString(",") ?: ""
        sheet.updateApplyButton()
    }

    override fun onResult(result: Any?) {
        val frag = fragment as app.portfolio.ui.PortfolioCoinsFragment
        val item = result as ralrevik.application.ui.main.ui.portfolio.models.PortfolioCoinItem
        // The event payload combines a fixed platform value, three values read from
        // PreferenceStore and the tapped coin's name.
        val map =
                hashMapOf<String, Any?>(
                        "platform" to "com.example.app",
                        "mobile_number" to app.prefs.PreferenceStore.getString("prefUserNumber"))
                        .apply {
                            this.put("api", app.prefs.PreferenceStore.getString("prefUserName"))
                            this.put("email_address", app.prefs.PreferenceStore.getString("prefEmail"))
                            this.put("coin_name", item.coinName)
                        }
        ralrevik.application.data.managers.AnalyticsManager.sendEvent(
                ralrevik.application.data.models.RalreVikEvent(
                        ralrevik.application.data.remote.apimanager.AnalyticsProvider
                                .CleverTapAnalytics.value,
                        "click_portfolio_coin_dropdown",
                        map))
        // The analytics event has already been sent, so it fires even when the parent is missing
        // or kycState is null and nothing else happens.
        val parent = frag.parentFragment as? app.portfolio.ui.PortfolioFragment ?: return
        app.auth.CodingUtils.hideKeyboard(parent.requireActivity())
        val userStatusType = parent.portfolioViewModel.kycState ?: return
        // Any earlier detail sheet is dismissed before its reference is overwritten, so the parent
        // tracks at most one open sheet.
        parent.pagerHelper?.dismissAllowingStateLoss()
        parent.pagerHelper =
                app.portfolio.ui.CoinDetailSheet().apply {
                    arguments =
                            Bundle().apply {
                                // The sheet receives the state's int value rather than the state
                                // object, together with the coin as a Parcelable.
                                this.putInt("userStatusType", userStatusType.value)
                                this.putParcelable("coin", item)
                            }
                }
        parent.pagerHelper?.show(
                parent.childFragmentManager, app.portfolio.ui.CoinDetailSheet.Companion.TAG)
    }

    override fun onPaste() {
        val frag = fragment as ui.sendaddress.SendAddressFragment
        // Clearing first means the field holds only what pasteFromClipboard then inserts, not old
        // text plus pasted text.
        frag.binding?.etAddress?.text?.clear()
        frag.pasteFromClipboard()
    }

    override fun onConfirm() {
        val frag = fragment as app.profile.ProfileFragment
        val manager =
                permission.PermissionGrantHandler(
                                frag,
                                arrayOf(android.Manifest.permission.CAMERA,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        .apply {
                            // Both listeners are set before request is called, so a result
                            // produced by that call finds them in place.
                            this.onGrantedListener =
                                    app.profile.CameraStorageGrantedAction(frag)
                            this.onDeniedListener =
                                    app.profile.CameraStorageDeniedAction(frag)
                            this.request(3)
                        }
        // The handler is stored on the fragment only after request has already been issued.
        frag.permissionHandler = manager
    }
}
