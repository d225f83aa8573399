package rewards

import android.content.Context
import android.content.Intent
import ralrevik.application.ui.user.account.BraveRewardsActivity

/** Opens the rewards page (written from its caller, the portfolio's Rewards action). */
object RewardsNavigator {
    fun open(context: Context) {
        context.startActivity(Intent(context, BraveRewardsActivity::class.java))
    }
}
