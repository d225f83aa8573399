/*
 * Runs a campaign sync through the local and remote repositories, which this class delegates to.
 * syncCampaign sends one request through e, passes the current time to f when the result is y_2,
 * and throws when a check fails or the result is x_2.
 */
package campaign

import Eb.x_2
import Eb.y_2
import Eb.z_2
import com.moengage.pushamp.internal.model.CampaignData

internal class CampaignRepository(
    localRepository: hd.b_2,
    remoteRepository: id.d_2,
    private val sdkInstance: z_2
) : hd.a_2 by localRepository, id.c_2 by remoteRepository {

    fun syncCampaign(isBackground: Boolean): CampaignData {
        // All of c(), both flags of sdkInstance.c and a() must be true; any false one aborts with
        // ub.b_2 before a request is sent.
        val isInitSyncAllowed =
            c() && sdkInstance.c.let { it.a && it.b.b } && a()
        if (!isInitSyncAllowed) {
            throw ub.b_2("Account/SDK/Feature disabled.")
        }
        val result = e(
            fd.b_2(d(), g(), isBackground, !Ba.a_2.m)
        )
        // The when has no else, so y_2 and x_2 are the only result cases.
        return when (result) {
            is y_2 -> {
                f(System.currentTimeMillis())
                result.a as CampaignData
            }

            is x_2 -> {
                throw ub.c_2("API Sync Failed")
            }
        }
    }
}
