/*
 * Packs two unrelated callbacks into one Function1, selected by the integer kind, with four
 * untyped constructor slots whose meaning depends on that kind. Kind 0 fills a LazyColumn with an
 * optional profit card, then a sticky header, then one coin row per entry. The header's shadow
 * follows a State<Boolean>. Any other kind reacts to the trade screen's ActivityResult by calling
 * either the trade or the back callback. Callers must put the right types in the slots for the
 * chosen kind, because every slot and the argument are cast with no check.
 */
package app.coin.ui

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Surface
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.synenia.CoinOverviewUiData
import app.synenia.MyPackUiData
import future.listing.flow.PairUiState
import app.components.ShadowContainer
import app.theme2.StyleLocal

/**
 * Kind 0 builds the coin value list content; any other kind handles the result of the trade screen.
 */
internal class CoinListLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : Function1<Any?, Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(p1: Any?): Unit = when (kind) {
        0 -> {
            // A null pack skips the profit card, so the list then starts with the sticky header.
            val myPackCard = first as MyPackUiData?
            val coinValueList = second as List<CoinOverviewUiData>
            val packName = third as String
            // Read inside the header's composable, so the shadow updates without rebuilding this
            // lambda.
            val shouldShowShadow = fourth as State<Boolean>

            // For kind 0 the argument is the receiver that LazyColumn passes to its content block.
            val lazyListScope = p1 as LazyListScope

            myPackCard?.let {
                lazyListScope.item {
                    ProfitCard(
                        packName,
                        myPackCard.getTrend(),
                        myPackCard.investedValue,
                        myPackCard.currentValue,
                        myPackCard.pnlValue,
                        myPackCard.percentage,
                        myPackCard.quoteCurrency,
                        Modifier.padding(16.dp),
                    )
                }
            }

            // Stays pinned while the coin rows scroll beneath it.
            lazyListScope.stickyHeader {
                ShadowContainer(shouldShowShadow.value, false, content = CoinListComposables.headerContent)
            }
            lazyListScope.itemsIndexed(coinValueList) { coinValueIndex, coinValue ->
                Surface(modifier = Modifier.background(Color.Transparent)) {
                    // Rows alternate between the two background colours
                    val rowColor = if ((coinValueIndex + 1) % 2 == 0) {
                        // Index 1 gives (1+1) % 2 == 0 and uses secondary, while index 0 gives 1
                        // and uses primary, so the first row is always primary.
                        StyleLocal.localStyle.current.colors.background.secondary
                    } else {
                        StyleLocal.localStyle.current.colors.background.primary
                    }
                    CoinItem(
                        coinValue.iconUrl,
                        coinValue.coinName,
                        coinValue.quantity,
                        coinValue.coinCode,
                        coinValue.decimalPlacement,
                        backgroundColor = rowColor,
                    )
                }
            }
        }

        else -> {
            // For this kind the slots hold the trade callback, the pair state, the back callback
            // and the Context.
            val moveToTrade = first as (String) -> Unit
            val currentPair = second as PairUiState
            val backAction = third as () -> Unit
            val context = fourth as Context

            val activityResult = p1 as ActivityResult
            // Any other result code skips both callbacks, but the window change below still runs.
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val data = activityResult.data
                // A missing Intent or missing extra counts as false, which leads to backAction.
                val shouldGoToTrade = data?.getBooleanExtra("GoToTrade", false) ?: false
                if (shouldGoToTrade) {
                    // With no selected pair, an empty string is passed as the pair id.
                    moveToTrade(currentPair.selectedPair?.pairId ?: "")
                } else {
                    backAction()
                }
            }

            // Runs whatever the result is, and fails with ClassCastException if the Context is not
            // an Activity.
            val window = (context as Activity).window
            window.decorView.setFitsSystemWindows(false)
        }
    }
}
