/*
 * Renders packs in a LazyColumn: guests first see a login prompt item, then each pack becomes a
 * card whose click handler, theme currency and animation flag are worked out per row. Items are
 * keyed by pack id, so the spring placement animation moves cards to their new positions when the
 * list reorders, instead of matching them by position.
 */
package app.crypto.ui

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import animation.AnimationHolder
import app.synenia.CryptoPackUiData
import app.account.LoginPromptScreen
import ve.packs.ui.LocalAnimConfigHolder
import ve.packs.ui.PackCompositionLocals

/**
 * The opt-in is needed because animateItemPlacement is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PacksList(
    isLogin: Boolean,
    packsList: List<CryptoPackUiData>,
    onItemClick: (CryptoPackUiData) -> Unit,
    onLoginClick: () -> Unit,
    onSignUpClick: () -> Unit,
    modifier: Modifier = Modifier,
    verticalSpace: Float = 12f,
    contentPadding: PaddingValues = PaddingValues(),
    lazyListState: LazyListState = rememberLazyListState(),
    animationType: AnimationHolder = LocalAnimConfigHolder.localAnimConfig.current.allPackAnimator,
) {
    // Every row asks this one holder whether its index should animate.
    val packAnimatedCallback = animationType
    val content: LazyListScope.() -> Unit = {
        // Guests get a login prompt above the packs
        if (!isLogin) {
            // The prompt is outside itemsIndexed, so the index given to isAnimated starts at zero
            // for the first pack even when the prompt is shown.
            item { LoginPromptScreen(onLoginClick, onSignUpClick) }
        }
        itemsIndexed(packsList, key = { _, pack -> pack.id }) { index, pack ->
            val currency = PackCompositionLocals.uiThemeLocal.current?.currency.orEmpty()
            showPackCard(
                pack,
                { onItemClick(pack) },
                currency,
                packAnimatedCallback.isAnimated(index),
                Modifier.animateItemPlacement(
                    spring(
                        stiffness = Spring.StiffnessMediumLow,
                        visibilityThreshold = IntOffset.VisibilityThreshold,
                    )
                ),
            )
        }
    }
    // With the default 12, items, including the prompt and the first pack, are spaced 12.dp apart.
    val shape16 = Arrangement.spacedBy(verticalSpace.dp)
    LazyColumn(modifier = modifier, state = lazyListState, verticalArrangement = shape16, contentPadding = contentPadding, content = content)
}
