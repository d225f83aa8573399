// Plain stand-in for MoEngage's internal cards observer (not served here); only what the merged dispatcher cases call.
package cards.ui

import android.view.View
import androidx.lifecycle.Observer
import inboxdata.CategoryData

/** Shows the loaded cards, or the empty state when the category has none. */
class ApiSuccessResponse(val fragment: CategoryFragment) : Observer<CategoryData?> {
    override fun onChanged(value: CategoryData?) {
        val cards = value?.cards.orEmpty()
        if (cards.isEmpty()) {
            fragment.showNoCards()
            return
        }
        fragment.noCardsLayout.visibility = View.GONE
        fragment.recyclerView.visibility = View.VISIBLE
        fragment.adapter.setCards(cards)
    }
}
