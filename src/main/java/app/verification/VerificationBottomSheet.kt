/*
 * Decides whether a verification bottom sheet appears and which single prompt it holds. Nothing is
 * drawn if either input is null, or if everything is already settled: bank status FlowStepFourth,
 * an unrestricted account, a verified email and a KYC status of PriorityLow. Otherwise
 * ZBottomSheet shows the first open issue in a fixed order. That order is account restriction,
 * then email, then the KYC step from toVerificationStep, falling back to the bank status card when
 * that step is null.
 */
package app.verification

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner.ZBottomSheet
import app.kyc.module.FlowStep
import app.kyc.module.PriorityLevel
import kyc.UserInfo
import kyc.info.ZKycInfo

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VerificationBottomSheet(
    info: UserInfo?,
    kycInfo: ZKycInfo?,
    sheetState: SheetState,
    navigateToKyc: () -> Unit,
    navigateToVerifyEmail: () -> Unit,
    navigateToVerifyBank: () -> Unit,
    navigateToRaiseTicket: () -> Unit,
    navigateToViewDetails: () -> Unit,
    modifier: Modifier = Modifier,
    enabled:Boolean = false
) {
    if (info == null || kycInfo == null) return
    if (info.bankStatus is FlowStep.FlowStepFourth && !info.isAccountRestricted &&
        info.isEmailVerified && kycInfo.kycStatus is PriorityLevel.PriorityLow) return
    ZBottomSheet(
        sheetState = sheetState,
        modifier = modifier,
    ) {
        // Branches are checked top to bottom, so a restricted account outranks an unverified
        // email, and both outrank the KYC and bank prompts.
        when {
            info.isAccountRestricted -> {
                RaiseTicketButton(
                    navigateToRaiseTicket
                )
            }

            !info.isEmailVerified -> {
                VerifyButton(
                    onVerify = navigateToVerifyEmail
                )
            }

            else -> {
                val kycStatus = kycInfo.toVerificationStep()
                // Null means KYC needs no action (PriorityLow with the attempt limit not reached),
                // so the bank status is the only thing left to prompt for.
                if(kycStatus == null){
                    BankStatusCard(
                        bankStatus = info.bankStatus,
                        navigateToVerifyBank = navigateToVerifyBank
                    )
                }else{
                    // The enabled flag is passed through only to this card, where it affects the
                    // under-review status text.
                    VerificationStepCard(
                        type = kycStatus,
                        navigateToKyc = navigateToKyc,
                        navigateToVerifyBank = navigateToVerifyBank,
                        navigateToRaiseTicket = navigateToRaiseTicket,
                        navigateToViewDetails = navigateToViewDetails,
                        enabled = enabled
                    )
                }
            }
        }
    }
}
