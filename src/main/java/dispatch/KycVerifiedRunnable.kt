package dispatch

import kyc.ui.OccupationFundsFragment

/** Runs on the UI thread once KYC reports verified; caseIndex picks the screen to refresh. */
class KycVerifiedRunnable(val target: Any, val caseIndex: Int) : Runnable {
    override fun run() {
        when (caseIndex) {
            // 26: the occupation/funds form re-reads the document status and locks its pickers.
            else -> (target as OccupationFundsFragment).updateVerificationState()
        }
    }
}
