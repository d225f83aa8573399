/*
 * Acts as one shared click listener: the kind fixed at construction picks which action runs, and
 * target is cast to the type that action expects. Any kind outside 0 through 21 falls to the
 * two-tab branch. Every branch casts or dereferences target, so a null target throws, and a target
 * of the wrong type throws ClassCastException. The clicked view is passed on for kinds 2 through 6
 * and compared in the tab branch; the other branches ignore it.
 */
package app.ui.clicklisteners

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.media3.ui.c_2
import app.databinding.OrderSideBinding
import app.exchange.myorders.MyOrdersFragment
import app.datefilter.DateRangeSheet
import app.logging.Logger2
import app.ordertype.OrderTypeSheet
import app.portfolio.ui.PortfolioSheetFragment
import app.jalterel.JalteRelFragment
import app.receive.ReceiveAddressFragment
import app.ui.TabSelector
import app.ui.dialog2.CryptoNetworkObserver
import app.ui.dialog2.EnrollDialog
import app.ui.dialog2.WarningDialog
import app.ui.pairselect.InstantPairSheet
import app.video.PlaybackVideoView
import apicalls.BooleanApiCall
import apicalls.SingletonHolder
import co.belrabex.hyperkyc.ui.SessionReviewFragment
import co.belrabex.hyperkyc.ui.VideoStatementInstructionFragment
import co.belrabex.hyperkyc.ui.form.FormFragment
import co.belrabex.hyperkyc.ui.nfc.NFCReaderInstructionFragment
import com.clevertap.android.sdk.inapp.w_2
import org.json.JSONException
import org.json.JSONObject
import ralrevik.application.R
import ralrevik.application.ui.activity.ScannerActivity
import ralrevik.application.ui.beldenor.BeldenorActivity
import ralrevik.application.ui.beldenor.BeldenorDetailsFragment
import ralrevik.application.ui.user.account.AccountActivity
import ralrevik.application.ui.webview.RegistrationActivity
import ralrevik.application.ui.webview.WebViewForLinksActivity

/**
 * Holds no state beyond target and kind, so an instance always performs the same action; target is
 * typed Any? because each kind expects a different type.
 */
class ClickHandler(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> c_2.a(target as c_2)
            1 -> {
                val outer = (target as androidx.media3.ui.PlayerControlView.TextTrackSelectionAdapter).controlView
                // The change is applied only when a player is attached and reports command 29
                // available; otherwise the click does nothing and the settings window stays open.
                if (outer.player != null && outer.player!!.isCommandAvailable(29)) {
                    // Text is turned off: overrides are cleared and only forced subtitles stay.
                    val params = outer.player!!.trackSelectionParameters.buildUpon()
                        .clearOverridesOfType(3)
                        .setIgnoredTextSelectionFlags(2.inv())
                        .build()
                    outer.player!!.trackSelectionParameters = params
                    outer.settingsWindow.dismiss()
                }
            }
            2 -> SessionReviewFragment.E0((target as SessionReviewFragment?)!!, v)
            3 -> VideoStatementInstructionFragment.L0(target as VideoStatementInstructionFragment, v)
            4 -> FormFragment.X0(target as FormFragment, v)
            5 -> FormFragment.FileUpload.AddFileVH.a(target as FormFragment.FileUpload, v)
            6 -> NFCReaderInstructionFragment.L0(target as NFCReaderInstructionFragment, v)
            // Each step after L0 checks its own value for null, so a missing w still lets the
            // activity be finished, and a missing activity is skipped.
            7 -> {
                val preview = target as w_2
                preview.L0(null)
                val w = preview.w
                if (w != null) {
                    w.c()
                }
                val activity = preview.activity
                if (activity != null) {
                    activity.finish()
                }
            }
            8 -> (target as PlaybackVideoView?)!!.start()
            9 -> {
                val activity = target as ScannerActivity?
                activity!!.onBackPressed()
            }
            10 -> {
                val dialog = target as WarningDialog?
                val checkBox = dialog!!.checkBox
                // The payload is sent only when the check box exists and is checked; the negative
                // callback below runs in either case.
                if (checkBox != null && checkBox.isChecked) {
                    try {
                        // A fresh JSONObject replaces any earlier payload on each click, holding
                        // the message and footer texts under two fixed keys.
                        dialog.payload = JSONObject()
                        dialog.payload!!.put("text_message", dialog.messageText)
                        dialog.payload!!.put("tick_message", dialog.footerText)
                        val payloadStr = dialog.payload.toString()
                        SingletonHolder.getInstance()
                        // The call runs on the IO scheduler and its result arrives on the main
                        // thread at an observer bound to the dialog; adding that observer to the
                        // dialog's disposable lets it be disposed along with the dialog's other
                        // subscriptions.
                        val single = Single.fromCallable(BooleanApiCall(11, payloadStr))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                        val observer = CryptoNetworkObserver(dialog)
                        single.subscribe(observer)
                        dialog.disposable.add(observer)
                    } catch (e: JSONException) {
                        Logger2.log(
                            "CryptoNetworkDialog",
                            e.message
                        )
                    }
                }
                // Runs whether or not the payload was sent, and is skipped when no listener is
                // set.
                dialog.actionListener?.onNegative()
            }
            // Reports result 1 before dismissing; if no listener is set, the !! throws and the
            // dialog stays open.
            11 -> {
                (target as EnrollDialog?)!!.listener!!.onResult(1)
                (target as EnrollDialog?)!!.dismiss()
            }
            12 -> {
                val fragment = target as MyOrdersFragment
                // The flag makes the click act once per load: it is cleared after the completed
                // state is shown, so further clicks do nothing until something sets it again.
                if (fragment.dataLoaded) {
                    fragment.showCompletedState()
                    fragment.dataLoaded = false
                }
            }
            13 -> {
                // Resets the sheet to its defaults: the range becomes the localized all string,
                // market is the only checked radio, and the side container is hidden.
                val sheet = target as DateRangeSheet?
                sheet!!.selectedRange = sheet.resources.getString(R.string.all)
                val b: OrderSideBinding = sheet.mBinding
                b.marketRadio.setChecked(true)
                b.stopRadio.setChecked(false)
                b.sellRadio.setChecked(false)
                b.limitRadio.setChecked(false)
                b.buyRadio.setChecked(false)
                b.sideContainer.setVisibility(View.GONE)
            }
            14 -> {
                // Posts an empty bundle under the back key, then dismisses allowing state loss, so
                // the dismissal does not throw after state has been saved.
                val sheet = target as OrderTypeSheet?
                sheet!!.parentFragmentManager.setFragmentResult("back", bundleOf())
                sheet.dismissAllowingStateLoss()
            }
            15 -> {
                // The selected pairs reach the parent fragment manager's optionsPair listener
                // under the data key before the sheet is dismissed.
                val sheet = target as InstantPairSheet?
                sheet!!.parentFragmentManager.setFragmentResult(
                    "optionsPair",
                    bundleOf(
                        Pair(
                            "data",
                            sheet.selectedPairs
                        )
                    )
                )
                sheet.dismiss()
            }
            16 -> {
                val fragment = target as JalteRelFragment
                // the fourth parameter keeps its default value
                fragment.toggleFilter(
                    "Exchange",
                    fragment.binding.tvExchange,
                    "layout",
                    checkBox = fragment.binding.checkBoxExchange
                )
            }
            17 -> {
                val sheet = target as PortfolioSheetFragment?
                sheet!!.dismiss()
            }
            18 -> {
                val fragment = target as ReceiveAddressFragment?
                fragment!!.openNewBitcoinScreen(null)
            }
            19 -> {
                val fragment = target as BeldenorDetailsFragment
                fragment.dismissAllowingStateLoss()
                // requireActivity throws if the fragment has no activity; the connected state is
                // shown only when the host is a BeldenorActivity.
                if (fragment.requireActivity() is BeldenorActivity) {
                    val activity = fragment.requireActivity()
                    (activity as BeldenorActivity).showConnectedState()
                }
            }
            20 -> {
                val activity = target as AccountActivity
                // Opens the link web view on a fixed fees page, passed in the intentData extra,
                // with an empty Country extra.
                val intent = Intent(activity, WebViewForLinksActivity::class.java)
                intent.putExtra(
                    "intentData",
                    "https://fees.example/in/fees/vip-fee-tiers/"
                )
                intent.putExtra("Country", "")
                activity.startActivity(intent)
            }
            // Steps the registration web view back one page.
            21 -> (target as RegistrationActivity.RegistrationWebViewClient?)!!.activity.webView.goBack()
            else -> {
                val spaceTabs = target as TabSelector
                val tabs = spaceTabs.tabs
                // The clicked view is compared by identity with the first tab, so any other view,
                // even one not among the tabs, selects the second tab.
                if (v === tabs[0]) {
                    tabs[1].isSelected = false
                    tabs[0].isSelected = true
                    spaceTabs.selectedIndex = 0
                } else {
                    tabs[1].isSelected = true
                    tabs[0].isSelected = false
                    spaceTabs.selectedIndex = 1
                }
                // Listeners run after selection and index are updated, so they see the new
                // selectedIndex, and they are notified even when the tab was already selected.
                for (listener in spaceTabs.listeners) {
                    listener.onTabSelected(spaceTabs.self)
                }
            }
        }
    }
}
