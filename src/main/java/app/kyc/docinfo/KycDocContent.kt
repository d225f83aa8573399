/*
 * Renders a KYC document detail screen from a DocDetailState: a Scaffold with a toolbar, and a
 * body that switches on state.progress between an error row with retry, a summary of the loaded
 * data, and a shimmer placeholder. The summary's info-icon click launches a coroutine on the
 * shared scope to show the same SheetState that PEPSheet is given. That is why the sheet state and
 * scope are hoisted as parameters of the top-level composable. KycDocImage draws the loading
 * placeholder, with both of its pieces driven by one ShimmerState.
 */
package app.kyc.docinfo

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ButtonComposables.buttonSurface
import app.home.ShimmerContainer
import app.kyc.ui.KycToolbar
import app.kyc.ui.ProfileCard
import app.ui.dialog.PEPSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kyc.KycDetailData
import kyc.detail.toStatus
import ui.content.ButtonRow
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import ui.shimmer.shimmer
import app.network.ApiResponse

/**
 * With skipPartiallyExpanded set, show() opens the sheet straight to full height; the scope is
 * needed because show() suspends.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KycDocContent(
    state: DocDetailState,
    onNavigateUp: () -> Unit,
    navigateToSupport: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            KycToolbar(
                stringResource(material.R.string.app_name),
                onNavigateUp,
                navigateToSupport,
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Each change of progress animates between branches, and any value other than Error or
            // Success falls through to the placeholder.
            AnimatedContent(targetState = state.progress, label = "") { progress ->
                when (progress) {
                    ApiResponse.Error -> ButtonRow(
                        text = state.errorMessage,
                        onClick = onRetry,
                    )

                    // A Success with null data renders nothing here, leaving the area empty rather
                    // than showing the placeholder.
                    ApiResponse.Success -> state.data?.let {
                        KycDocSummary(data = it, onClick = { scope.launch { sheetState.show() } })
                    }

                    else -> KycDocImage()
                }
            }
        }
        // Sits outside the Box so the sheet is not inset by the padding, and uses the same
        // sheetState that the info click shows.
        PEPSheet(sheetState)
    }
}

@Composable
fun KycDocSummary(
    data: KycDetailData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        ProfileCard(
            state = data.kycState.toStatus(),
            fullName = data.name,
            imageUrl = data.profilePicUrl,
            verificationTag = data.verificationTag,
            profileTag = data.profileTag,
        )

        DetailsCard(
            docMap = data.documents.map { (key, value) -> key to value },
            fundsSource = data.sourceOfFund,
            occupation = data.occupation,
            incomeRange = data.incomeRange,
            flag = data.isPEP,
            onInfoIconClick = onClick
        )
    }
}

@Composable
fun KycDocImage(
    modifier: Modifier = Modifier,
    shimmerState: ShimmerState = rememberShimmerState(),
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Sharing shimmerState with the box below keeps both placeholders shimmering in step.
        ShimmerContainer(shimmerState = shimmerState, showRating = false)

        // The aspect ratio fixes the height from the full width, so a 300dp width gives a
        // 225dp-tall box.
        buttonSurface(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.3333334f)
                .shimmer(state = shimmerState)
        ) {}
    }
}
