/*
 * Runs one UI task picked by an integer action code, casting the stored target to the screen type
 * that code expects and calling into it. Code 4 loads the next referral history page, 1 reacts to
 * the KYC document state, 2 strips drawables from portfolio header views that nearly fill their
 * container, 5 refreshes the send-address screen, 3 reports the last transaction as inserted, 0
 * starts the price ticker, and any other code retries OTP verification. If the target's real type
 * does not match the code, the cast throws ClassCastException.
 */
package app.ui.actions

import android.content.ComponentCallbacks
import app.dispatch3.CallbackRunner
import app.portfolio.ui.PortfolioFragment
import app.sendaddress.SendAddressFragment
import kyc.ui.AdditionDocumentDialog
import kyc.ui.KycDocFragment
import kyc.ui.KycTabFragment
import ticker.PriceTickerThreadNew
import java.util.Locale
import ralrevik.application.Ralrevik
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.managers.KycHelper
import ralrevik.application.data.remote.apimanager.VerificationStatus
import ralrevik.application.ui.kyc.kycGlobal.KycActivity
import ralrevik.application.ui.main.ui.portfolio.history.PortfolioHistoryActivity
import ralrevik.application.ui.referral.ReferralHistoryActivity
import ralrevik.application.ui.user.verifyotp.VerifyOTPActivity

/** Runs one of several UI tasks on [target], chosen by [action]. */
class UiActionTask(private val target: ComponentCallbacks, private val action: Int) :
    Runnable {
    override fun run() {
        when (action) {
            4 -> {
                (target as ReferralHistoryActivity).apply {
                    // The page is incremented before the fetch, so a run after page N requests
                    // page N+1.
                    page++
                    referralViewModel.fetchReferralHistory(page, pageSize, true)
                }
            }
            1 -> {
                // The labelled run block lets each KYC branch stop early with
                // return@indentMatcher.
                run indentMatcher@{
                    (target as KycDocFragment).apply {
                        // Both sides are lowercased with the default locale, so the match ignores
                        // case; a null docType fails this check and the address-proof check, and
                        // nothing happens.
                        if (docType?.lowercase(Locale.getDefault()) == "IDdocument".lowercase(
                                Locale.getDefault()
                            )
                        ) {
                            // The list is rebuilt from only the stored documents of this type
                            // whose status is Verified or InProcess.
                            kycDetailList.clear()
                            kycDetailList.addAll(KycHelper.loadKycStatus().documentDetails.filter {
                                (it.documentType.equals(
                                    docType, true
                                ) && (it.docStatus == VerificationStatus.Verified.value || it.docStatus == VerificationStatus.InProcess.value))
                            })
                            // True when the second selected entry's count is UnVerified or
                            // InProcess; a null list gives false.
                            val isCurrentDocumentNotVerified =
                                (selectedDocList?.let { it.size > 0 && (it[1].count == VerificationStatus.UnVerified.value || it[1].count == VerificationStatus.InProcess.value) }
                                    ?: false)
                            // True when the third selected entry's count is Verified; a null list
                            // gives false.
                            val isAddressProofVerified =
                                (selectedDocList?.let {
                                    it.size > 0 && it[2].count == VerificationStatus.Verified.value
                                }
                                    ?: false)
                            // With the ID pending and the address proof verified, only the info
                            // dialog is shown; with the ID pending and no verified address proof,
                            // the tab switch below runs instead.
                            if (isCurrentDocumentNotVerified) {
                                if (isAddressProofVerified) {
                                    (activity as KycActivity?)?.showInfoDialog()
                                    return@indentMatcher
                                }
                                (activity as KycActivity?)?.let { kycActivity ->
                                    if (kycActivity.currentFragment?.isVisible == true) {
                                        val currentFragment = kycActivity.currentFragment
                                        if (currentFragment is KycTabFragment) {
                                            currentFragment.apply {
                                                selectedTab = 1
                                                activity?.runOnUiThread(CallbackRunner(this, 22))
                                            }
                                        }
                                    }
                                }
                                return@indentMatcher
                            }
                            // Reached only when the ID is not pending: this fragment, the
                            // activity, and the fragment at index 1 (if it is a KycDocFragment)
                            // all refresh.
                            refreshKycStatus()
                            (activity as KycActivity?)?.refreshFragment()
                            fragmentManager?.fragments?.get(1)?.let {
                                if (it is KycDocFragment) {
                                    (fragmentManager?.fragments?.get(
                                        1
                                    ) as KycDocFragment).refreshKycStatus()
                                }
                            }
                            return@indentMatcher
                        }


                        if (docType?.lowercase(Locale.getDefault()) == "AddressProof".lowercase(
                                Locale.getDefault()
                            )
                        ) {
                            kycDetailList.clear()
                            kycDetailList.addAll(KycHelper.loadKycStatus().documentDetails.filter {
                                (it.documentType.equals(
                                    docType, true
                                ) && (it.docStatus == VerificationStatus.Verified.value || it.docStatus == VerificationStatus.InProcess.value))
                            })
                            val isAddressProofVerified =
                                (selectedDocList?.let {
                                    // True when the third selected entry's count is Verified; a
                                    // null list gives false.
                                    it.size > 1 && it[2].count == VerificationStatus.Verified.value
                                }
                                    ?: false)
                            // Point-based KYC ignores the verified flag: below 100 total points it
                            // opens AdditionDocumentDialog, otherwise it refreshes. For example,
                            // 80 points opens the dialog and 100 refreshes.
                            if (CountryManager.getInstance().getConfigHolder().isPointBasedKyc()) {
                                if (KycHelper.loadKycStatus().totalPoints < 100) {
                                    activity?.let {
                                        AdditionDocumentDialog(it, this).show()
                                    }
                                } else {
                                    refreshKycStatus()
                                    (activity as KycActivity?)?.refreshFragment()
                                }
                            } else {
                                // Without point-based KYC, a verified address proof shows the info
                                // dialog and anything else refreshes.
                                if (isAddressProofVerified) {
                                    (activity as KycActivity?)?.showInfoDialog()
                                } else {
                                    refreshKycStatus()
                                    (activity as KycActivity?)?.refreshFragment()
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                (target as PortfolioFragment).fragmentPortfolioBinding.headerInclude.apply {
                    // For example, a 400px container gives a threshold of 388, so a 390px title
                    // alone clears the drawables on all three views.
                    val threshold = container.width * 0.97f
                    if (titleView.width >= threshold || valueView.width >= threshold || volumeView.width >= threshold) {
                        // Passing 0 for every side removes all compound drawables, leaving only
                        // the text.
                        titleView.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                        volumeView.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                        this.valueView.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                    }
                }
            }
            5 -> {
                (target as SendAddressFragment).apply {
                    onRefresh()
                }
            }
            // Only the last position, size - 1, is reported as inserted; with 10 transactions that
            // is position 9. A null transactions list does nothing.
            3 -> {
                ((target as PortfolioHistoryActivity).transactions?.let { allTransations ->
                    target.mAdapter.notifyItemInserted(allTransations.size - 1)
                })
            }
            0 -> {
                (target as Ralrevik).apply {
                    // Only the ticker singleton is used; the cast target itself is not touched.
                    PriceTickerThreadNew.instance.startExecution()
                }
            }
            else -> {
                (target as VerifyOTPActivity).apply {
                    // Every code other than 0 to 5, including negative ones, lands here.
                    retryVerification()
                }
            }
        }
    }
}
