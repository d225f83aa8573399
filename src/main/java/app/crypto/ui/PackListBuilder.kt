/*
 * Provides the content of a lazy list as a function over LazyListScope. When showLoginItem is set,
 * it adds a sign-up item first and then one item for each pack, in packsList order.
 */
package app.crypto.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.synenia.CryptoPackUiData
import animation.AnimationHolder as PackDisplaySettings
import app.setup.ItemKeySelector

/** Fills the packs list: an optional login item followed by one item per pack. */
class PackListBuilder(
    val showLoginItem: Boolean,
    val packsList: List<CryptoPackUiData>,
    val onLoginClick: () -> Unit,
    val theme: PackDisplaySettings,
    val onItemClick: (CryptoPackUiData) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (showLoginItem) {
            val signUpItem = SignUpButtonItem(onLoginClick)
            // Lazy list keys must be unique, so no pack key may equal "login".
            scope.item(key = "login", content = composableLambdaInstance(5861613, true, signUpItem))
        }
        val keySelector = ItemKeySelector(3)
        val size = packsList.size
        val keyMapper = IndexedItemMapper(keySelector, packsList)
        val contentTypeReader = ListIndexReader(packsList)
        val itemContent = PackItemContent(packsList, theme, onItemClick)

        // The login item is added before this call, so the packs always follow it.
        scope.items(size, keyMapper, contentTypeReader, composableLambdaInstance(-1091073711, true, itemContent))
    }
}
