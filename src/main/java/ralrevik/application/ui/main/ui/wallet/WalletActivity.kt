package ralrevik.application.ui.main.ui.wallet

import app.setup.AnalyticsPublisher
import app.image.ConfiguredLambda
import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import wallet.ui.WalletDeeplinkLambda
import wallet.ui.WalletViewModel
import ralrevik.application.data.remote.apimanager.AddressSource
import ralrevik.application.ui.compose.MainNavActivity

class WalletActivity : MainNavActivity() {

    internal val walletViewModel: WalletViewModel by viewModel()
    val dataProvider: AnalyticsPublisher by inject()
    /**
     * The deep link's route (what follows "wallet/"); empty without the "deeplink" extra that Navigator sets.
     */
    internal val deeplink: String? by lazy { ConfiguredLambda(this, 19)() as String }

    override fun setupContent() {
        setContent {
            WalletDeeplinkLambda(this@WalletActivity)()
        }
    }

    object Navigator {
        fun openSendReceive(context: Context, addressSource: Int, selectPair: String) {
            val deeplink: String = "ralrevik://wallet/sendReceive/" + when (addressSource) {
                AddressSource.SendAddress.value -> "1"
                AddressSource.ReceiveAddress.value -> "2"
                else -> "1"
            } + "?pairId=$selectPair"
            Intent(context, WalletActivity::class.java).apply {
                // The extra is put inside apply before startActivity, so the started activity
                // receives it.
                putExtra("deeplink", deeplink)
                context.startActivity(this)
            }
        }
    }
}
