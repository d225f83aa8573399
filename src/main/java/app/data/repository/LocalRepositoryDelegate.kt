/*
 * Forwards the refresh state and the category lookup unchanged to the given InboxSourceImpl, which
 * is held only through the InboxSource interface.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import inboxdata.CategoryData
import inbox4.InboxSource
import inbox4.InboxSourceImpl
import sdk.SdkInstance

class LocalRepositoryDelegate(
    localRepository: InboxSourceImpl,
    sdkInstance: SdkInstance
) : InboxSource {

    private val repository: InboxSource = localRepository

    override fun isRefreshing(): LiveData<Boolean> {
        return repository.isRefreshing()
    }

    override fun fetchCategory(category: String): CategoryData? {
        return repository.fetchCategory(category)
    }
}
