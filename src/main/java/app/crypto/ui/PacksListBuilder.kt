package app.crypto.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.synenia.MyPackUiData

/**
 * Builder que adiciona seções à LazyColumn:
 * - "value" → PackListHeaderItem (só quando há pack)
 * - "title" → PackListFooterItem
 * - packs → PackListItemContent
 */
class PacksListBuilder(
    private val myPack: MyPackUiData?,
    private val packsList: List<MyPackUiData>,
    private val onValueCardClick: () -> Unit,
    private val navigateToTransactions: () -> Unit,
    private val onItemClick: (MyPackUiData) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * The header item exists only when myPack is non-null. The title item is always added, even
     * for an empty packsList. Pack ids must be unique and distinct from "value" and "title",
     * because a duplicate key makes the lazy list throw.
     */
    override fun invoke(scope: LazyListScope) {
        // PT: Item de valor do pack | EN: Pack value item
        myPack?.let { pack ->
            val header = PackListHeaderItem(pack, onValueCardClick)
            scope.item(key = "value") { header(this) }
        }

        // PT: Item fixo de título | EN: Static title item
        val title = PackListFooterItem(navigateToTransactions)
        scope.item(key = "title") { title(this) }

        // PT: Items padrão da lista | EN: Default list items
        val itemContent = PackListItemContent(packsList, onItemClick)
        scope.items(packsList.size, key = { packsList[it].id }) { itemContent(this, it) }
    }
}
