/*
 * Loads a category's data off the main thread and publishes it through the cards LiveData.
 */
package cards.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repository.LocalRepositoryDelegate
import inboxdata.CategoryData
import logging.Logger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CategoryViewModel(
    val repository: LocalRepositoryDelegate,
) : ViewModel() {

    private val tag = "CardsUI_2.0.2_CategoryViewModel"
    /**
     * A single worker runs fetches one at a time, in submission order.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val cards = MutableLiveData<CategoryData>()

    fun loadCardsForCategory(category: String) {
        Logger.print { "$tag cardsForCategory(): " }
        // postValue hands the result to the main thread; if several results arrive before
        // dispatch, observers see only the latest.
        executor.submit { cards.postValue(repository.fetchCategory(category)) }
    }

    override fun onCleared() {
        executor.shutdown()
        super.onCleared()
    }
}
