/*
 * Shows a purchase's progress in a full-height modal bottom sheet driven by a TransactionState.
 * ProcessTransactionSheet owns the sheet state. It opens the sheet through an effect whenever
 * progressState changes to a value other than Idle, and composes TransactionModalSheet only while
 * the sheet is visible. TransactionModalSheet crossfades between an error view for Failed, a pack
 * list for Success and a loading view for any other Marker. It passes the state's amount, pack
 * name, currency and navigation callbacks through to those views.
 */
package app.cyravio.buy

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.buysell.TransactionState
import app.synenia.CryptoPackUiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui2.Marker

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProcessTransactionSheet(
    transactionState: TransactionState,
    onBuyAgain: () -> Unit,
    navigateToMyPacks: () -> Unit,
    navigateToPackDetail: (CryptoPackUiData) -> Unit,
    navigateToAllCyraVio: () -> Unit,
    currency: String,
    modifier: Modifier = Modifier,
    coroutineScope: CoroutineScope = rememberCoroutineScope()
) {

    // skipPartiallyExpanded = true makes show() go straight to the expanded state rather than
    // stopping at a half-height position.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    var isSheetVisible by remember { mutableStateOf<Boolean>(false) }

    LaunchedEffect(key1 = sheetState.isVisible) {
        isSheetVisible = sheetState.isVisible
    }
    // Keyed on progressState, so show() runs once each time the state leaves Idle: a quick answer
    // passes from Processing to its outcome between two frames, and the outcome opens it too. A
    // repeated Processing value does not reopen a sheet that was hidden.
    LaunchedEffect(key1 = transactionState.progressState) {
        // show() suspends until the expand animation ends. If progressState changes again first,
        // this effect is cancelled and restarted with the new value.
        if (transactionState.progressState != Marker.Idle) {
            sheetState.show()
        }
    }
    // The sheet content is composed only while the sheet state reports it visible. Opening the
    // sheet depends on the progressState effect above.
    if (sheetState.isVisible) {
        TransactionModalSheet(
            sheetState = sheetState,
            progressState = transactionState.progressState,
            amount = transactionState.amount,
            packName = transactionState.packName,
            errorMessage = transactionState.errorMessage,
            currency = currency,
            trendingPacks = transactionState.trendingPacks,
            // Hide the sheet before starting a new purchase
            onBuyAgain = {
                coroutineScope.launch {
                    // hide() runs in the launched coroutine, so onBuyAgain() below is called at
                    // once, without waiting for the hide animation to finish.
                    sheetState.hide()
                }
                onBuyAgain()
            },
            navigateToMyPacks = navigateToMyPacks,
            navigateToAllCyraVio = navigateToAllCyraVio,
            navigateToPackDetail = navigateToPackDetail,
            onDismissRequest = {},
            modifier
        )
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransactionModalSheet(
    sheetState: SheetState,
    progressState: Marker,
    amount: Double,
    packName: String,
    errorMessage: String,
    currency: String,
    trendingPacks: List<CryptoPackUiData>,
    onBuyAgain: () -> Unit,
    navigateToMyPacks: () -> Unit,
    navigateToAllCyraVio: () -> Unit,
    navigateToPackDetail: (CryptoPackUiData) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // dragHandle = null removes the grab bar, and WindowInsets(0) stops the sheet from padding its
    // content for the system bars.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        shape = MaterialTheme.shapes.large,
        dragHandle = null,
        windowInsets = WindowInsets(0),
    ) {
        // The crossfade is keyed on progressState, so a change such as Processing to Success fades
        // the loading view out and the new view in. animateContentSize over 300 ms smooths the
        // sheet's height change between views of different size.
        Crossfade(
            targetState = progressState,
            label = "transaction",
            modifier = Modifier.animateContentSize(animationSpec = tween(300))
        ) {
            // it is the crossfade's own target value, which during a transition can differ from
            // progressState, so the outgoing view keeps rendering its old branch.
            when (it) {
                // Only this branch receives errorMessage and navigateToAllCyraVio. It gets full
                // width and 16 dp padding from here, while the other views use their own layout.
                Marker.Failed -> ErrorState(
                    amount,
                    packName,
                    errorMessage,
                    currency,
                    navigateToAllCyraVio,
                    modifier = Modifier.fillMaxWidth().padding(16.dp)
                )

                // Arguments go in the order packName then amount, the reverse of ErrorState's
                // order, followed by trendingPacks and the pack-detail, my-packs and buy-again
                // callbacks.
                Marker.Success -> CryptoPackList(
                    packName,
                    amount,
                    currency,
                    trendingPacks,
                    navigateToPackDetail,
                    navigateToMyPacks,
                    onBuyAgain
                )

                else -> {
                    // Any Marker other than Failed or Success, Idle included, shows the loading
                    // view.
                    LoadingState()
                }
            }
        }
    }
}
