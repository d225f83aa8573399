/*
 * Handles two click actions of the order filter sheet, picked by kind. Kind 0 opens a side picker,
 * pre-filled from the comma-separated side text. Any other kind marks the filter state as a
 * search. For the current tab it compares that state with the filter saved as JSON in preferences.
 * It passes the state under "Search" to q_2.a only when nothing is saved or the saved value
 * differs. It then dismisses the sheet.
 */
package app.orders.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.q_2

import app.prefs.PreferenceStore
import app.ui.sideselect.BuySellFragment

import ralrevik.application.R
import ralrevik.application.ui.main.ui.orders.bottomsheetnavigation.filter.FilterValueState
import ralrevik.application.utils.GsonHolder

import app.orders.ui.OrderFilterSheet

import java.util.ArrayList

import kotlin.Unit

class SearchFilterLambda(private val fragment: OrderFilterSheet, private val kind: Int) : Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		when (kind) {
			0 -> {
				val view = p1 as View
				LoadingIndicator.show(fragment.binding.filterLayout)
				val side = fragment.binding.sideText.text.toString()
				val instantBuySell: DialogFragment
				// Blank text yields an empty list rather than [""].
				if (side.length > 0) {
					val sides = side.split(",")
					instantBuySell = BuySellFragment(sides)
				} else {
					val sides = ArrayList<String>()
					instantBuySell = BuySellFragment(sides)
				}
				instantBuySell.show(fragment.childFragmentManager, "SideBottomSheet")
			}
			else -> {
				val view = p1 as View
				// One bundle is shared by whichever tab branch runs.
				val bundle = Bundle()
				// isSearch is set before the comparison, so the saved value must also have it set
				// to count as equal.
				fragment.filterState?.isSearch = true
				if (fragment.currentTab == fragment.resources.getString(R.string.open_order)) {
					if (PreferenceStore.getString("OPEN_ORDER_FILTER_VALUE") != null) {
						// Here a saved JSON that parses to null still differs from a non-null
						// filterState and leads to a call. The other two tabs skip the call when
						// the parsed value is null.
						if (GsonHolder.gson.fromJson(PreferenceStore.getString("OPEN_ORDER_FILTER_VALUE"), FilterValueState::class.java) != fragment.filterState) {
							bundle.putParcelable("Search", fragment.filterState)
							q_2.a(bundle, fragment, "search")
						}
					} else {
						bundle.putParcelable("Search", fragment.filterState)
						q_2.a(bundle, fragment, "search")
					}
				} else if (fragment.currentTab == fragment.resources.getString(R.string.order_history)) {
					if (PreferenceStore.getString("ORDER_HISTORY_FILTER_VALUE") != null) {
						val filterValue = GsonHolder.gson.fromJson(PreferenceStore.getString("ORDER_HISTORY_FILTER_VALUE"), FilterValueState::class.java)
						// Equality uses FilterValueState's equals, so an unchanged filter sends
						// nothing.
						if (filterValue != null && filterValue != fragment.filterState) {
							bundle.putParcelable("Search", fragment.filterState)
							q_2.a(bundle, fragment, "search")
						}
					} else {
						bundle.putParcelable("Search", fragment.filterState)
						q_2.a(bundle, fragment, "search")
					}
				} else if (fragment.currentTab == fragment.resources.getString(R.string.trade_history)) {
					if (PreferenceStore.getString("TRADE_HISTORY_FILTER_VALUE") != null) {
						val filterValue = GsonHolder.gson.fromJson(PreferenceStore.getString("TRADE_HISTORY_FILTER_VALUE"), FilterValueState::class.java)
						if (filterValue != null && filterValue != fragment.filterState) {
							bundle.putParcelable("Search", fragment.filterState)
							q_2.a(bundle, fragment, "search")
						}
					} else {
						bundle.putParcelable("Search", fragment.filterState)
						q_2.a(bundle, fragment, "search")
					}
				}
				// Dismisses whether or not a result was passed on.
				fragment.dismissAllowingStateLoss()
			}
		}
	}
}
