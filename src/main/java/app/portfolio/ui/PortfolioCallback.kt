/*
 * Routes one callback to one of four fragment types, chosen by switchId. Id 0 scrolls the coin
 * list to its top, 1 dispatches a portfolio navigation action, 2 dismisses the info sheet, and any
 * other id forwards a state to the details fragment. The fragment given to the constructor must be
 * the type that its switchId casts to, or invoke throws a ClassCastException. Only id 1 and the
 * fallback branch read value. Because the class implements Function1, an instance can stand
 * wherever a (Any?) -> Unit function is expected.
 */
package app.portfolio.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.exchange.coinlist.CoinBottomSheet
import app.prefs.PreferenceStore
import rewards.RewardsNavigator
import app.auth.CodingUtils
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.SupportType
import ralrevik.application.ui.compose.NewAccountActivity
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.ui.main.ui.portfolio.history.PortfolioHistoryActivity
import ralrevik.application.ui.beldenor.BeldenorDetailsFragment
import ralrevik.application.ui.beldenor.BeldenorViewModel
import ralrevik.application.ui.webview.FiatPaymentActivity
import ralrevik.application.ui.webview.FreshdeskActivity

// Shared callback; switchId selects which fragment handles the value.
class PortfolioCallback(
    @JvmField val fragment: Fragment,
    @JvmField val switchId: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (switchId) {
            0 -> {
                val listFragment = fragment as PortfolioCoinsFragment
                val recyclerView = listFragment.portfolioCoinsBinding.itemList
                // The position check needs a LinearLayoutManager; with any other layout manager
                // this branch does nothing.
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // The list scrolls only when its first visible item is not already at position
                    // 0.
                    if (layoutManager.findFirstVisibleItemPosition() != 0) {
                        recyclerView.scrollToPosition(0)
                    }
                }
            }
            1 -> {
                val portfolioFragment = fragment as PortfolioFragment
                // For id 1, value must be a PortfolioNavigation.Action, and every branch below
                // depends on this one cast.
                val action = value as PortfolioNavigation.Action
                // The keyboard is hidden and any open bottom sheet is dismissed before any action
                // runs, so the next screen or sheet does not open over them.
                CodingUtils.hideKeyboard(portfolioFragment.requireActivity())
                portfolioFragment.bottomSheetDialog?.dismissAllowingStateLoss()
                when (action) {
                    PortfolioNavigation.Action.Send -> {
                        val context = portfolioFragment.requireContext()
                        PortfolioNavigator.openSend(context)
                    }
                    PortfolioNavigation.Action.Receive -> {
                        val context = portfolioFragment.requireContext()
                        PortfolioNavigator.openReceive(context)
                    }
                    PortfolioNavigation.Action.Rewards -> {
                        val context = portfolioFragment.requireContext()
                        RewardsNavigator.open(context)
                    }
                    PortfolioNavigation.Action.Buy -> {
                        val context = portfolioFragment.requireContext()
                        PortfolioNavigator.openBuy(context)
                    }
                    PortfolioNavigation.Action.Trade -> {
                        // Trade needs the hosting activity cast to MainActivity rather than a
                        // plain context, so it throws if the fragment is not attached to a
                        // MainActivity.
                        PortfolioNavigator.openTrade(portfolioFragment.activity as MainActivity)
                    }
                    PortfolioNavigation.Action.UserStatus -> {
                        // The status sheet opens only once the view model's state has a
                        // screenType; while that state or its type is null, the tap does nothing
                        // beyond the dismissal above.
                        val screenType = portfolioFragment.portfolioViewModel.portfolioStateLive.value?.screenType
                        if (screenType != null) {
                            portfolioFragment.bottomSheetDialog?.dismissAllowingStateLoss()
                            val bottomSheet = PortfolioStatusSheet()
                            val bundle = Bundle()
                            // The screen type goes to the sheet through its arguments, under the
                            // "userStatusType" key.
                            bundle.putInt("userStatusType", screenType)
                            bottomSheet.arguments = bundle
                            // Keeping the sheet in bottomSheetDialog lets the next action dismiss
                            // it at the top of this branch.
                            portfolioFragment.bottomSheetDialog = bottomSheet
                            bottomSheet.show(portfolioFragment.childFragmentManager, "PortfolioBottomSheetDialog")
                        }
                    }
                    PortfolioNavigation.Action.Deposit -> {
                        val context = portfolioFragment.requireContext()
                        FiatPaymentActivity.launch(1, context)
                    }
                    PortfolioNavigation.Action.Withdraw -> {
                        val context = portfolioFragment.requireContext()
                        // Withdraw sends an analytics event built from the stored user name, email
                        // and phone number before it launches the payment screen; Deposit launches
                        // that screen without an event.
                        val userName = PreferenceStore.getString("prefUserName")
                        val email = PreferenceStore.getString("prefEmail")
                        val params = hashMapOf(
                            "platform" to "com.example.mobileapp",
                            "mobile_number" to PreferenceStore.getString("prefUserNumber")
                        )
                        // These entries are added after hashMapOf, so the event carries four keys:
                        // platform, mobile_number, api and email_address.
                        params["api"] = userName
                        params["email_address"] = email
                        AnalyticsManager.sendEvent(
                            RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "click_portfolio_withdraw_tab", params)
                        )
                        FiatPaymentActivity.launch(2, context)
                    }
                    // History sends the same four-key parameters under its own event name, then
                    // starts the history screen from the activity.
                    PortfolioNavigation.Action.History -> {
                        val userName = PreferenceStore.getString("prefUserName")
                        val email = PreferenceStore.getString("prefEmail")
                        val params = hashMapOf(
                            "platform" to "com.example.mobileapp",
                            "mobile_number" to PreferenceStore.getString("prefUserNumber")
                        )
                        params["api"] = userName
                        params["email_address"] = email
                        AnalyticsManager.sendEvent(
                            RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "click_on_history_tab", params)
                        )
                        val context = portfolioFragment.requireActivity()
                        context.startActivity(Intent(context, PortfolioHistoryActivity::class.java))
                    }
                    PortfolioNavigation.Action.CreateTicket -> {
                        val context = portfolioFragment.requireContext()
                        val intent = Intent(context, FreshdeskActivity::class.java)
                        // The support screen learns where it was opened from through the
                        // "fromScreen" extra.
                        intent.putExtra("fromScreen", SupportType.CreateTicket.value)
                        context.startActivity(intent)
                    }
                    PortfolioNavigation.Action.OpenAccount -> {
                        val context = portfolioFragment.requireContext()
                        NewAccountActivity.start(context)
                    }
                    is PortfolioNavigation.Action.NewerTokens -> {
                        // NewerTokens carries its own params; the coin sheet is built from them
                        // and shown on the fragment's child fragment manager.
                        val params = action.params
                        CodingUtils.hideKeyboard(portfolioFragment.requireActivity())
                        CoinBottomSheet.newInstance(
                            params.coinName,
                            params.coinSymbol,
                            params.coinImage,
                            params.coin,
                            params.isFromInstantCoin,
                            params.currency
                        ).show(portfolioFragment.childFragmentManager, "Custom Bottom Sheet")
                    }
                }
            }
            2 -> {
                // Id 2 only closes the sheet, whatever value holds.
                val infoSheet = fragment as PortfolioSheetFragment
                infoSheet.dismiss()
            }
            else -> {
                val beldenorFragment = fragment as BeldenorDetailsFragment
                // Any other id casts value to a nullable state and then asserts it is non-null, so
                // the caller must pass a real BeldenorUiState; a null value throws.
                val state = value as BeldenorViewModel.BeldenorUiState?
                beldenorFragment.onStateChanged(state!!)
            }
        }
    }
}
