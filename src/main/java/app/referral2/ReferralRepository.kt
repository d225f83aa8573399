/*
 * Contract for loading referral display state wrapped in a KmmResult.
 */
package app.referral2

import app.core.KmmResult
import app.referral.CodeDisplayState

interface ReferralRepository {
    suspend fun getReferralDetails(forceRefresh: Boolean): KmmResult<CodeDisplayState>
}
