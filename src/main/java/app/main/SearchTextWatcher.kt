/*
 * Turns each change in the search box into a query: the text is published to the view model and
 * used to filter the current fragment's coins.
 */
package app.main

import android.text.Editable
import android.text.TextWatcher
import ralrevik.application.ui.main.MainActivity

class SearchTextWatcher(private val activity: MainActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        activity.getViewModel().messageLiveData.value = s.toString()
        activity.currentFragment?.filterCoinsByQuery(s.toString())
    }
}
