/*
 * Loads pairs with favourites only when pairs state has not yet succeeded.
 */
package future.repository

import app.core.Outcome

suspend fun FPairRepoImpl.loadPairsIfNeeded() {
    if (pairsState.value !is Outcome.Success<*>) {
        loadPairsWithFav()
    }
}
