/*
 * Gives an inbox category's cards and a refresh-state LiveData.
 */
package inbox4

import androidx.lifecycle.LiveData
import inboxdata.CategoryData

interface InboxSource {
    fun fetchCategory(category: String): CategoryData?

    fun isRefreshing(): LiveData<Boolean>
}
