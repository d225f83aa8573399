package search

import android.text.Editable
import android.text.TextWatcher
import android.widget.Filter

/**
 * Runs the list filter with the search box's text after every change; an empty box shows the
 * whole list again.
 */
class CurrencySearchWatcher(private val filter: Filter) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        filter.filter(s?.toString())
    }
}
