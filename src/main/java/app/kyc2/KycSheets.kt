/*
 * Shows a KYC status bottom sheet. KycBottomSheet puts KycStatusContent inside a bottom sheet with
 * no bar and gives it a dismiss action built from the coroutine scope and the sheet state.
 * KycStatusContent picks the title and the middle panel from the KYC priority level. For levels
 * other than high and medium, it also checks the bank flow step. All navigation goes through the
 * single performNav callback, wrapped in remembered dispatchers handed to BankStatusScreen.
 */
package app.kyc2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.aboutus.NavigationAction
import app.banner.showNavigationBar
import app.banner.ZBottomSheetNoBar
import app.buysell.ActionEventDispatcher
import app.kyc.module.FlowStep
import app.buysell.NavEventDispatcher
import app.kyc.module.PriorityLevel
import app.coin.composition.SheetLaunchAction
import app.country.CountryFeatureData
import app.nav.graph.Destination
import androidx.compose.material3.SheetState
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope

/**
 * Stacks the title bar, a status panel and BankStatusScreen, spaced 20dp apart and centred
 * horizontally.
 */
@Composable
fun KycStatusContent(
    kycStatus: PriorityLevel,
    bankStatus: FlowStep,
    featureData: CountryFeatureData,
    performNav: (Destination) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    items: List<String> = emptyList()
) {
    // PriorityHigh and PriorityMedium each get their own title, and every other PriorityLevel
    // value shares the manual review sheet title.
    val titleText = when (kycStatus) {
        PriorityLevel.PriorityHigh -> stringResource(R.string.manual_review_completed)
        PriorityLevel.PriorityMedium -> stringResource(R.string.bank_link_page_manual_review_sheet_title)
        else -> stringResource(R.string.manual_review_sheet_title)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        showNavigationBar(titleText)

        Box(
            modifier = Modifier
                .padding(bottom = 4.dp)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The panel follows the same three-way split as the title, and items is read only in
            // the PriorityHigh case.
            when (kycStatus) {
                PriorityLevel.PriorityHigh -> {
                    ReasonsSheet(items)
                }
                PriorityLevel.PriorityMedium -> {
                    SheetDivider()
                }
                else -> {
                    // Bank status affects the panel only in this fallback branch, where
                    // FlowStepFourth shows ReasonListSheet and any other step shows
                    // FeedbackSheetContent.
                    if (bankStatus is FlowStep.FlowStepFourth) {
                        ReasonListSheet(featureData)
                    } else {
                        FeedbackSheetContent(featureData)
                    }
                }
            }
        }

        // Each dispatcher is remembered with performNav as its key, so it is rebuilt only when a
        // different callback instance arrives. Each one receives performNav cast to the parameter
        // type it expects.
        BankStatusScreen(
            status = kycStatus,
            bankStatus = bankStatus,
            navigateToBank = remember(performNav) { NavEventDispatcher(9, performNav as (Any) -> Unit) },
            onDismiss = onDismiss,
            navigateToJalteRel = remember(performNav) { ActionEventDispatcher(12, performNav as (Any) -> Unit) },
            navigateToReKyc = remember(performNav) { NavigationAction(8, performNav as (Any?) -> Unit) },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
        )
    }
}

/**
 * By default, scope comes from rememberCoroutineScope, so it belongs to the composition that calls
 * this sheet.
 */
@Composable
fun KycBottomSheet(
    sheetState: SheetState,
    kycStatus: PriorityLevel,
    bankStatus: FlowStep,
    featureData: CountryFeatureData,
    performNav: (Destination) -> Unit,
    modifier: Modifier = Modifier,
    items: List<String> = emptyList(),
    scope: CoroutineScope = rememberCoroutineScope()
) {
    ZBottomSheetNoBar(
        sheetState = sheetState,
        modifier = modifier,
        content = {
            // Dismissal runs on the given scope against the sheet state
            val onDismiss = remember(scope, sheetState) {
                // Keying on scope and sheetState keeps the same dismiss action across
                // recompositions until either one changes.
                SheetLaunchAction(scope, sheetState, 3)
            }
            KycStatusContent(
                kycStatus = kycStatus,
                bankStatus = bankStatus,
                featureData = featureData,
                performNav = performNav,
                onDismiss = onDismiss,
                items = items
            )
        }
    )
}
