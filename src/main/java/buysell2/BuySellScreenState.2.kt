package buysell2

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.ui.animation.rememberScaffoldState

@Composable
fun rememberBuySellScreenState(): BuySellScreenState {
    val scope = rememberCoroutineScope()
    // Page count is fixed at 12, so the trade book pager never has more pages.
    val tradeBookPagerState: PagerState =
        rememberPagerState(initialPage = 0, pageCount = { 12 })
    // With partial expansion skipped, the sheet is either fully open or hidden.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val snackBarHostState = rememberScaffoldState()
    val context: Context = LocalContext.current
    // A new BuySellScreenState is built only when one of these keys changes. Otherwise the same
    // instance survives recomposition.
    return remember(
        scope,
        tradeBookPagerState,
        sheetState,
        snackBarHostState,
        context,
    ) {
        BuySellScreenState(
            scope,
            tradeBookPagerState,
            sheetState,
            snackBarHostState,
            context,
        )
    }
}
