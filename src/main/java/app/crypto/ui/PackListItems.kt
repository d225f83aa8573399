package app.crypto.ui

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import animation.AnimationHolder
import app.account.LoginPromptScreen
import app.synenia.CryptoPackUiData
import ve.packs.ui.PackCompositionLocals

// The compiled item lambdas of the packs list (PackListBuilder), as PacksList draws its rows.

/** A list item whose content is a compiled (Composer-form) item lambda. */
fun LazyListScope.item(key: Any?, content: ComposableLambda) =
    item(key = key) { content.invoke(this, currentComposer, 0) }

/** [count] list items whose content is a compiled (Composer-form) indexed item lambda. */
fun LazyListScope.items(count: Int, key: (Int) -> Any, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType) { index -> itemContent.invoke(this, index, currentComposer, 0) }

/** The guests' login row; its sign-up button leads to the same login flow. */
class SignUpButtonItem(val onLoginClick: () -> Unit) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        restartComposable(composer, changed) { LoginPromptScreen(onLoginClick, onLoginClick) }
}

/** The rows' content type: none, as itemsIndexed's default gives. */
class ListIndexReader(val packsList: List<CryptoPackUiData>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/**
 * One pack row: the pack card in the user's currency, animated in the first time its index is
 * shown ([theme]), placed with a spring when the list reorders; a tap hands the pack over.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class PackItemContent(
    val packsList: List<CryptoPackUiData>,
    val theme: AnimationHolder,
    val onItemClick: (CryptoPackUiData) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        restartComposable(composer, changed) {
            val pack = packsList[index]
            val currency = PackCompositionLocals.uiThemeLocal.current?.currency.orEmpty()
            with(scope) {
                showPackCard(
                    pack,
                    { onItemClick(pack) },
                    currency,
                    theme.isAnimated(index),
                    Modifier.animateItemPlacement(
                        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold),
                    ),
                )
            }
        }
}
