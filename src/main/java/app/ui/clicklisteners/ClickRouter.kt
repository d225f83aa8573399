/*
 * Dispatches a View click to one of many actions chosen by the kind fixed at construction, casting
 * target to the type that branch needs. Branches adjust media track selection, forward to static
 * helpers on several fragment classes, close dialogs or call their callbacks, copy to the
 * clipboard, change a chart interval, toggle a sort flag, post fragment results, and check camera
 * permission before scanning. A mismatched kind and target surfaces as a ClassCastException on
 * click. Kinds above 21 fall through to back navigation on EnterPinActivity.
 */
package app.ui.clicklisteners

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.view.View
import app.activityutil.ActivityActions
import androidx.core.os.bundleOf
import app.dispatch3.ActionCallback
import app.dispatch3.SwitchDelegate
import app.exchange.coinlist.TrendingFragment
import app.exchange.myorders.TradeChartFragment
import app.orders.side.BuySellFragment
import app.prefs.PreferenceStore
import config.AppState
import app.ui.base.BaseActivity
import app.ui.dialog2.ConfirmDialog
import app.ui.dialog2.EarningsDialog
import app.ui.dialog2.StatusDialog
import app.ui.dialog2.TransactionDialog
import app.ui.fees.ViewFeesDialog
import app.ui.pairselect.InstantPairSheet
import app.fees.PinFragment
import ui.sendaddress.SendAddressFragment
import co.belrabex.hyperkyc.ui.SessionConsentFragment
import co.belrabex.hyperkyc.ui.VideoStatementFragment
import co.belrabex.hyperkyc.ui.WebViewFragment
import co.belrabex.hyperkyc.ui.form.FormFilesReviewFragment
import co.belrabex.hyperkyc.ui.nfc.NFCReaderFragment
import co.belrabex.hypersnapsdk.liveness.ui.texturetracker.TextureFragment
import ralrevik.application.ui.exchange.CoinDetailActivity
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.ui.user.account.AccountActivity
import ralrevik.application.ui.user.enterpin.EnterPinActivity
import ralrevik.application.ui.webview.WebViewForLinksActivity
import ralrevik.application.utils.Utils

/**
 * Click listener that runs one of several actions on [target], chosen by [kind].
 */
class ClickRouter(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val controlView = (target as androidx.media3.ui.PlayerControlView.AudioTrackSelectionAdapter).controlView
                val player = controlView.player
                // Does nothing when no player is attached or the player reports the checked
                // command unavailable.
                if (player != null && player.isCommandAvailable(29)) {
                    val parameters = player.trackSelectionParameters
                    // Rebuilds the parameters from the current ones, changing only the overrides
                    // and the disabled flag for track type 1, and assigns them back because the
                    // parameters object is immutable.
                    player.trackSelectionParameters = parameters.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build()
                    val string = controlView.resources.getString(2131952301)
                    // Sets the settings row subtext at index 1 to the resource string, then closes
                    // the settings popup.
                    controlView.settingsAdapter.subTexts[1] = string
                    controlView.settingsWindow.dismiss()
                }
            }
            1 -> SessionConsentFragment.P0(target as SessionConsentFragment, v)
            2 -> VideoStatementFragment.L0(target as VideoStatementFragment, v)
            3 -> WebViewFragment.X0(target as WebViewFragment, v)
            4 -> FormFilesReviewFragment.L0(target as FormFilesReviewFragment, v)
            5 -> NFCReaderFragment.X0(target as NFCReaderFragment, v)
            6 -> TextureFragment.E0(target as TextureFragment, v)
            7 ->
                (target as com.google.android.material.datepicker.n_2).let { picker ->
                    picker.T.isEnabled = picker.E0().z1()
                    // Toggles R, then sets y to 0 when it was 1 and to 1 otherwise (0 becomes 1, 1
                    // becomes 0, 2 becomes 1) before g1 and a1 run.
                    picker.R.toggle()
                    picker.y = if (picker.y != 1) 1 else 0
                    picker.g1(picker.R)
                    picker.a1()
                }
            8 -> (target as BaseActivity).onBackPressed()
            9 -> (target as ConfirmDialog).listener?.onAction()
            10 ->
                (target as EarningsDialog).let { dialog ->
                    AppState.earningsDialogDismissed = true
                    // Records the dismissal in the shared AppState flag before the dialog closes.
                    dialog.dismiss()
                }
            11 -> {
                val activity = (target as TransactionDialog).activity
                // Copies the clicked view's tag text. The clipboard service is nullable, so if it
                // is missing the copy is skipped but the snackbar still shows.
                val clipboard = activity.getSystemService("clipboard") as ClipboardManager?
                val data = ClipData.newPlainText("copy", v.tag.toString())
                clipboard?.setPrimaryClip(data)
                Utils.showDefaultSnackbar("Transaction ID has been copied", false, activity)
            }
            // Returns the drawer pager to its first page.
            12 -> (target as CoinDetailActivity).binding.drawer.pager.currentItem = 0
            // Opens the fee tiers page in the in-app link activity, using the dialog's context.
            13 -> WebViewForLinksActivity.Launcher.start((target as ViewFeesDialog).context, "https://exchange.example/in/fees/vip-fee-tiers/", "")
            14 ->
                (target as TradeChartFragment).run {
                    popupWindow?.dismiss()
                    // Same steps as ClickDispatcher kind 11, with interval D instead of 15.
                    chartSetting?.interval = "D"
                    loadChart(chartSetting)
                }
            15 -> PinFragment.onKeypadClick(target as PinFragment, v)
            16 -> (target as Dialog).dismiss()
            17 ->
                (target as TrendingFragment).let { fragment ->
                    val activity = fragment.activity as MainActivity
                    activity.clearSearch()
                    // Flips the COINS flag and sorts by name, mirroring the PRICE toggle in
                    // ClickDispatcher kind 13.
                    if (PreferenceStore.getBoolean("COINS")) PreferenceStore.putBoolean("COINS", false)
                    else PreferenceStore.putBoolean("COINS", true)
                    fragment.sortByName()
                    val act = fragment.activity as MainActivity
                    act.updateJalteRelSortState()
                }
            18 ->
                (target as InstantPairSheet).let { sheet ->
                    sheet.parentFragmentManager.setFragmentResult("back", bundleOf())
                    // Posts an empty result under key back before closing. Allowing state loss
                    // lets the dismissal go ahead even after the host's state has been saved.
                    sheet.dismissAllowingStateLoss()
                }
            19 ->
                (target as BuySellFragment).run {
                    val view1 = binding.tvBuy
                    val box = binding.checkBoxBuy
                    // Marks the Buy option using its label and checkbox.
                    selectOption("Buy", view1, "layout", checkBox = box)
                }
            20 ->
                (target as SendAddressFragment).let { fragment ->
                    if (Build.VERSION.SDK_INT >= 29) {
                        // A check result other than 0 shows a StatusDialog with code 102 instead
                        // of the scanner. On API 29 and up the dialog gets a SwitchDelegate with
                        // 27; below that it gets an ActionCallback with 1. In both cases the
                        // scanner opens directly when the check returns 0.
                        if (fragment.requireActivity().checkSelfPermission("android.permission.CAMERA") != 0) {
                            StatusDialog(fragment.requireContext(), SwitchDelegate(fragment, 27), intArrayOf(102)).show()
                        } else {
                            fragment.openScanner()
                        }
                    } else if (fragment.requireActivity().checkSelfPermission("android.permission.CAMERA") != 0) {
                        StatusDialog(fragment.requireContext(), ActionCallback(fragment, 1), intArrayOf(102)).show()
                    } else {
                        fragment.openScanner()
                    }
                }
            // Leaves through ActivityActions.exit rather than plain back navigation.
            21 -> ActivityActions.exit(target as AccountActivity)
            else -> (target as EnterPinActivity).onBackPressed()
        }
    }
}
