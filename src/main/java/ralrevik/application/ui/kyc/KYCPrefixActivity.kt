package ralrevik.application.ui.kyc

import androidx.appcompat.app.AppCompatActivity

/** Start of the KYC flow; its intent extras name the parent screen and the source. */
class KYCPrefixActivity : AppCompatActivity() {
    companion object {
        const val ParentTag = "ParentTag"
        const val Intentsurce = "Intentsurce"
        const val SourceWallet = "Wallet"
    }
}
