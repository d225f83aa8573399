/*
 * Ignores each emitted value; every emission clears the repository's cached details.
 */
package app.referral2

import kotlinx.coroutines.flow.FlowCollector

class CacheResetCollector(
    private val repo: ReferralRepoImpl,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        repo.cachedDetails = null
    }
}
