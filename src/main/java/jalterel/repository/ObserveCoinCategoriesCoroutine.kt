/*
 * Publishes a coin category list to repo.coinCategoryState only when it differs from the list
 * already held, avoiding redundant emissions; a non-success state is always replaced.
 */
package jalterel.repository

import app.core.Outcome
import com.ralrevik.core.db.objects.ZCoinCategory

internal class ObserveCoinCategoriesCoroutine(private val repo: QtMasterRepoImpl) {

    suspend operator fun invoke(response: List<ZCoinCategory>) {
        if (repo.coinCategoryState.value is Outcome.Success) {
            val current = (repo.coinCategoryState.value as Outcome.Success<List<ZCoinCategory>>).data.orEmpty()
            if (current.size != response.size) {
                repo.coinCategoryState.value =
                    Outcome.Success(response)
            } else if (current.map { Triple(it.sequence, it.categoryID, it.categoryName) } != response.map {
                    Triple(it.sequence, it.categoryID, it.categoryName)
                }
            ) {
                repo.coinCategoryState.value =
                    Outcome.Success(response)
            }
        } else {
            repo.coinCategoryState.value = (Outcome.Success(response))
        }
    }
}
