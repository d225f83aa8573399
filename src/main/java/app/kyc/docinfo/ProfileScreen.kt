/*
 * Connects DocDetailViewModel to KycDocContent, passing its state, the navigation callbacks and
 * fetchDetail as a callback.
 */
package app.kyc.docinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

@Composable
fun ProfileScreen(
    viewModel: DocDetailViewModel,
    navigateUp: () -> Unit,
    navigateToSupport: () -> Unit,
    modifier: Modifier = Modifier
) {
    // collectAsState recomposes on each new detailState value.
    val state by viewModel.detailState.collectAsState()
    KycDocContent(
        state,
        navigateUp,
        navigateToSupport,
        viewModel::fetchDetail,
        modifier
    )
}
