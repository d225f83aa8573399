package app.crypto.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.synenia.MyPackUiData
import packdata.PackUiData

/**
 * Builder que adiciona seções à LazyColumn:
 * - "value" → PackListHeaderItem (só quando há pack)
 * - "title" → PackListTitleItem
 * - packs → PackListItemContent
 */
class PacksListBuilder(
    private val myPack: MyPackUiData?,
    private val packsList: List<PackUiData>,
    private val onValueCardClick: () -> Unit,
    private val navigateToTransactions: () -> Unit,
    private val onItemClick: (PackUiData) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * The header item exists only when myPack is non-null. The title item is always added, even
     * for an empty packsList. Pack ids must be unique and distinct from "value" and "title",
     * because a duplicate key makes the lazy list throw.
     */
    override fun invoke(scope: LazyListScope) {
        // PT: Item de valor do pack | EN: Pack value item
        myPack?.let { pack ->
            scope.item(key = "value") {
                PackListHeaderItem(
                    myPack = pack,
                    onClick = onValueCardClick
                )
            }
        }

        // PT: Item fixo de título | EN: Static title item
        scope.item(key = "title") {
            PackListTitleItem(onClick = navigateToTransactions)
        }

        // PT: Items padrão da lista | EN: Default list items
        scope.items(
            items = packsList,
            key = { it.id }
        ) { pack ->
            PackListItemContent(pack, onItemClick)
        }
    }
}
