package app.crypto.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.amount.TrendingHeader
import app.synenia.CryptoPackUiData

/**
 * Shown in place of the pack list while the user owns no packs: a link to all packs, the trending
 * packs and, once the user has transactions, a link to them.
 */
@Composable
fun cryptoPackSection(
    hasTransactionHistory: Boolean,
    onViewAllClick: () -> Unit,
    onTransactionsClick: () -> Unit,
    trendingPacks: List<CryptoPackUiData>,
    onPackClick: (CryptoPackUiData) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxSize()) {
        TrendingHeader(stringResource(R.string.view_all), showArrow = true, onClick = onViewAllClick)
        PacksList(
            isLogin = true,
            packsList = trendingPacks,
            onItemClick = onPackClick,
            onLoginClick = {},
            onSignUpClick = {},
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(16.dp, 0.dp, 16.dp, 76.dp),
        )
        if (hasTransactionHistory) {
            TrendingHeader(stringResource(R.string.see_all_transactions), showArrow = true, onClick = onTransactionsClick)
        }
    }
}
