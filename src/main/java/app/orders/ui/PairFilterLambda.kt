/*
 * Serves three roles of the order filter sheet, picked by kind. Kind 0 opens a pair picker,
 * pre-filled from the comma-separated pair text. Kind 1 resets every filter field and the filter
 * state, then publishes a "reset" fragment result. Any other kind observes the view model's
 * ViewState and switches between the progress bar and the content, dismissing the sheet when the
 * state is Empty.
 */
package app.orders.ui

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import app.orders.viewmodel.OrderViewModel
import app.ui.pairselect.InstantPairSheet

import bundles.FragmentArgs

import app.orders.ui.OrderFilterSheet

import java.util.ArrayList

import ralrevik.application.R
import ralrevik.application.ui.main.ui.orders.bottomsheetnavigation.filter.FilterValueState

class PairFilterLambda(private val fragment: OrderFilterSheet, private val kind: Int) : Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		when (kind) {
			0 -> {
				val view = p1 as View
				LoadingIndicator.show(fragment.binding.filterLayout)
				val user_pair = fragment.binding.pairText.text.toString()
				val instantBuySell: DialogFragment
				// Empty text becomes an empty list instead of [""].
				if (user_pair.length > 0) {
					val pairs = user_pair.split(",")
					instantBuySell = InstantPairSheet(pairs)
				} else {
					val pairs = ArrayList<String>()
					instantBuySell = InstantPairSheet(pairs)
				}
				instantBuySell.show(fragment.childFragmentManager, "PairBottomSheet")
			}
			1 -> {
				val view = p1 as View
				fragment.binding.pairText.setText("")
				fragment.binding.orderTypeText.setText("")
				fragment.binding.sideText.setText("")
				fragment.binding.sourceText.setText("")
				fragment.binding.statusText.setText("")
				// After a reset the date range shows the last-one-year label, which the apply
				// action later turns into concrete dates.
				fragment.binding.dateRangeText.setText(fragment.resources.getString(R.string.last_one_year))
				// Called after all texts are cleared, so the button reflects the emptied fields.
				fragment.updateApplyButton()
				// A fresh FilterValueState replaces the old one, so later applies read default
				// values.
				fragment.filterState = FilterValueState()
				val bundle = FragmentArgs.bundle()
				fragment.setFragmentResult("reset", bundle)
			}
			else -> {
				val it = p1 as OrderViewModel.ViewState
				// Animates the visibility changes below; the cast throws if the root's parent is
				// not a ViewGroup.
				TransitionManager.beginDelayedTransition(fragment.binding.root.parent as ViewGroup)
				if (it == OrderViewModel.ViewState.Loading) {
					fragment.binding.progressBar.setVisibility(View.VISIBLE)
					fragment.binding.contentLayout.setVisibility(View.GONE)
				} else if (it == OrderViewModel.ViewState.Success) {
					fragment.binding.progressBar.setVisibility(View.GONE)
					fragment.binding.contentLayout.setVisibility(View.VISIBLE)
				} else if (it == OrderViewModel.ViewState.Empty) {
					fragment.binding.progressBar.setVisibility(View.GONE)
					fragment.binding.contentLayout.setVisibility(View.VISIBLE)
					// Only Empty closes the sheet; Success keeps it open with the content visible.
					// States other than these three leave the views unchanged.
					fragment.dismissAllowingStateLoss()
				}
			}
		}
	}
}
