/*
 * Wraps the crypto pack list screen in a composable lambda that passes every argument to
 * CryptoPackList unchanged and in the same order.
 */
package app.cyravio.buy

import androidx.compose.runtime.Composable
import app.synenia.CryptoPackUiData
import androidx.compose.ui.Modifier
import app.synenia.MyPackUiData

/**
 * This only builds the lambda. CryptoPackList is composed when the caller invokes it.
 */
fun cryptoPackScreenLambda(
    packName: String,
    myCryptoPackTotalWorth: Double,
    currency: String,
    cryptoPackList: List<CryptoPackUiData>,
    onPackDetail: (CryptoPackUiData) -> Unit,
    navigateToMyCyraVio: () -> Unit,
    onBuyMore: () -> Unit,
    scaffoldModifier: Modifier,
): @Composable () -> Unit = {
    CryptoPackList(
        packName,
        myCryptoPackTotalWorth,
        currency,
        cryptoPackList,
        onPackDetail,
        navigateToMyCyraVio,
        onBuyMore,
        scaffoldModifier
    )
}
