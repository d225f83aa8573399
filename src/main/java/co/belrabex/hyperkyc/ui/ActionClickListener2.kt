/*
 * Turns one click listener class into a dispatcher for nine click actions: the constructor fixes
 * an action number and two untyped arguments, and onClick casts those arguments to the types the
 * chosen branch needs. Each actionId must be paired with arguments of exactly those types, in that
 * order, or the cast throws ClassCastException at click time.
 */
package co.belrabex.hyperkyc.ui

import app.portfolio.ui.PortfolioCoinAdapter
import app.portfolio.ui.PortfolioStatusSheet
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import co.belrabex.hyperkyc.databinding.HkFragmentWebviewBinding
import com.google.android.material.snackbar.Snackbar
import app.image.ControllerView
import app.fees.SendFragment
import app.verification.sheet.VerificationBottomSheet
import app.verification.sheet.UiState
import ralrevik.application.ui.activity.WhiteListStatusActivity
import ralrevik.application.ui.main.ui.orders.models.OpenOrders
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioCoinItem
import ralrevik.application.ui.user.profile.ProfileActivity
import ralrevik.application.utils.Utils
import app.prefs.PreferenceStore
import app.ui.adapter.ResultCallback

/** Click listener that runs one of several actions, chosen by [actionId], on its two arguments. */
class ActionClickListener2(
    val actionId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            // Delegates to WebViewFragment, passing the clicked view along with the fragment and
            // its binding.
            0 -> WebViewFragment.bindWebView(firstArg as WebViewFragment, secondArg as HkFragmentWebviewBinding, v)
            1 -> {
                val controllerView = firstArg as ControllerView
                val controllerLayout = secondArg as FrameLayout
                controllerView.updatePlaybackControls(controllerLayout, true)
            }
            2 -> {
                val popup = firstArg as PopupWindow
                val fragment = secondArg as SendFragment
                // The popup closes on every click, even when the fragment has no arguments and no
                // activity is started.
                popup.dismiss()
                if (fragment.arguments != null) {
                    val intent = Intent(fragment.activity, WhiteListStatusActivity::class.java)
                    intent.putExtras(fragment.whiteListStatusExtras())
                    // The result comes back to the fragment's onActivityResult under request code
                    // 456.
                    fragment.startActivityForResult(intent, 456)
                }
            }
            3 -> {
                val sheet = firstArg as VerificationBottomSheet
                val info = secondArg as UiState
                // The sheet is dismissed before the state's primary-button callback runs.
                sheet.dismiss()
                info.onPrimaryButtonClick.invoke()
            }
            4 -> {
                val activity = firstArg as ralrevik.application.ui.main.MainActivity
                val popup = secondArg as PopupWindow
                // Stores sort choice 1. The current fragment, if there is one, is then re-sorted
                // and refreshed. The sort state update runs regardless, and the popup closes last.
                PreferenceStore.putInt(1, "prefCoinsSortingChoice")
                activity.currentFragment?.applySorting()
                activity.updateJalteRelSortState()
                activity.currentFragment?.refreshList()
                popup.dismiss()
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = firstArg as ResultCallback<OpenOrders>?
                val order = secondArg as OpenOrders
                // A null callback makes the click a no-op.
                callback?.onResult(order)
            }
            6 -> {
                val sheet = firstArg as PortfolioStatusSheet
                val context = secondArg as Context
                sheet.dismissAllowingStateLoss()
                val intent = Intent(context, ProfileActivity::class.java)
                // The isFirstTime flag is cleared before the profile screen is started.
                PreferenceStore.putBoolean("isFirstTime", false)
                context.startActivity(intent)
            }
            7 -> {
                val adapter = firstArg as PortfolioCoinAdapter
                val holder = secondArg as PortfolioCoinAdapter.CoinViewHolder
                val position = holder.bindingAdapterPosition
                // NO_POSITION means the holder is not bound or its position is pending an adapter
                // update. Indexing visibleCoins with it would fail, so the click is dropped.
                if (position == RecyclerView.NO_POSITION) return
                val item: PortfolioCoinItem = adapter.visibleCoins[position]
                // Only express-listed coins reach the listener, and only when a listener is set.
                if (item.isExpressListed) {
                    adapter.listener?.onCoinSelected(item)
                }
            }
            else -> {
                // Reached for every actionId other than 0 to 7. The snackbar is dismissed only
                // when the marker argument is null; otherwise the click does nothing.
                val marker = firstArg as Utils.Marker?
                val snackbar = secondArg as Snackbar
                if (marker == null) {
                    snackbar.dismiss()
                }
            }
        }
    }
}
