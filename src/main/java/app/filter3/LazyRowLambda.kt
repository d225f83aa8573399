/*
 * Fills a lazy filter row or forwards to a Realm list operation, depending on kind. For kinds 0
 * and 1, invoke receives a LazyListScope and adds filter chips from the filter object's lists in
 * order, with each later list limited by what the earlier ones left out of five. It then adds an
 * optional date-range chip, an optional count label and a clear button.
 */
package app.filter3

import androidx.compose.foundation.lazy.LazyListScope
import app.transaction.filter.TransactionFilters
import filters2.CryptoHistoryFilters
import filters2.FilterUiKt
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmAnyListOperator
import io.realm.kotlin.types.RealmAny
import java.text.SimpleDateFormat

/**
 * The constructor parameters are stored untyped and cast in invoke, so callers must pass the types
 * that their kind's branch expects.
 */
class LazyRowLambda(subject: Any?, maxItems: Int, onFilterChange: Any?, dateFormat: Any?, kind: Int) :
    Function1<Any?, Any?> {
    /**
     * 0 builds the transaction filter row and 1 the crypto history row. Any other value passes
     * subject, maxItems, onFilterChange and dateFormat to RealmAnyListOperator.e as operator, Int,
     * UpdatePolicy and Map, with the item cast to RealmAny?. That branch alone returns the call's
     * result instead of Unit.
     */
    @JvmField
    val kind: Int
    @JvmField
    val subject: Any?
    @JvmField
    val maxItems: Int
    @JvmField
    val onFilterChange: Any?
    @JvmField
    val dateFormat: Any?

    init {
        this.kind = kind
        this.subject = subject
        this.maxItems = maxItems
        this.onFilterChange = onFilterChange
        this.dateFormat = dateFormat
    }

    override fun invoke(item: Any?): Any? {
        when (kind) {
            0 -> {
                val filters = subject as TransactionFilters
                val onChange = onFilterChange as Function1<Any, *>
                val format = dateFormat as SimpleDateFormat
                val scope = item as LazyListScope
                // At most five filter chips are listed in the row.
                val list = nk.E_2.f0(filters.packs, 5)
                val contentType = FilterComposables.NullItemMapper
                val size = list.size
                val typeMapper = FilterComposables.IndexedItemMapper(list, contentType)
                val typeRenderer = FilterComposables.TypeItemRenderer(list, filters, onChange)
                scope.c(size, null, typeMapper, y0.a_2(-632812321, typeRenderer, true))
                val packs = filters.packs
                val packCount = packs.size
                val types = filters.type
                // The type list gets a limit of 5 minus the pack count. With 3 packs the argument
                // is 2; with 5 or more packs the block is skipped.
                if (packCount < 5) {
                    val list1 = nk.E_2.f0(types, 5 - packs.size)
                    val keyType = FilterComposables.NullKeyMapper
                    val size2 = list1.size
                    val keyMapper = FilterComposables.IndexedKeyMapper(list1, keyType)
                    val statusRenderer = FilterComposables.StatusItemRenderer(list1, filters, onChange)
                    scope.c(size2, null, keyMapper, y0.a_2(-632812321, statusRenderer, true))
                }
                // The date chip needs no selected range and fewer than five entries across the
                // full packs and type lists. For example, 2 packs and 2 types give 4, so it is
                // added, while 3 and 2 give 5, so it is not.
                if (!filters.dateRange.isSelected) {
                    val size2 = packs.size
                    if (types.size + size2 < 5) {
                        val dateItem = FilterComposables.DateRangeItem(filters, format, onChange)
                        C.j_2.b(scope, null, y0.a_2(-1931568843, dateItem, true), 3)
                    }
                }
                // A maxItems of zero or below hides the count label. Kind 1 applies the same test.
                if (maxItems > 0) {
                    val countLabel = FilterComposables.CountLabelItem(maxItems)
                    C.j_2.b(scope, null, y0.a_2(1397581915, countLabel, true), 3)
                }
                // The clear button is added unconditionally, after every optional item, so it is
                // the last entry this branch emits.
                val clearButton = FilterComposables.ClearButtonItem(onChange)
                C.j_2.b(scope, null, y0.a_2(1139753096, clearButton, true), 3)
                return Unit
            }

            1 -> {
                val filters = subject as CryptoHistoryFilters
                val onChange = onFilterChange as Function1<Any, *>
                val format = dateFormat as SimpleDateFormat
                val scope = item as LazyListScope
                // At most five filter chips are listed in the row, taken from the three lists in order.
                val list = nk.E_2.f0(filters.first, 5)
                val contentType = FilterUiKt.NullItemMapper
                val size = list.size
                val firstMapper = FilterUiKt.IndexedItemMapper(list, contentType)
                val firstRenderer = FilterUiKt.FirstListItemRenderer(list, filters, onChange)
                scope.c(size, null, firstMapper, y0.a_2(-632812321, firstRenderer, true))
                val first = filters.first
                val firstCount = first.size
                val second = filters.second
                // The same limit runs across three lists: the second gets 5 minus the first's
                // size, and the third gets 5 minus first plus second. With 1 first and 2 second
                // entries, the third's limit is 2.
                if (firstCount < 5) {
                    val list1 = nk.E_2.f0(second, 5 - first.size)
                    val keyType = FilterUiKt.NullKeyMapper
                    val size2 = list1.size
                    val keyMapper = FilterUiKt.IndexedKeyMapper(list1, keyType)
                    val secondRenderer = FilterUiKt.SecondListItemRenderer(list1, filters, onChange)
                    scope.c(size2, null, keyMapper, y0.a_2(-632812321, secondRenderer, true))
                }
                val firstSize = first.size
                val shownCount = second.size + firstSize
                val third = filters.third
                if (shownCount < 5) {
                    val size3 = first.size
                    val list1 = nk.E_2.f0(third, 5 - (second.size + size3))
                    val valueType = FilterUiKt.NullValueMapper
                    val size4 = list1.size
                    val valueMapper = FilterUiKt.ItemIndexMapper(list1, valueType)
                    val thirdRenderer = FilterUiKt.ThirdListItemRenderer(list1, filters, onChange)
                    scope.c(size4, null, valueMapper, y0.a_2(-632812321, thirdRenderer, true))
                }
                // Unlike kind 0, this test sums all three lists. Sizes 1, 1 and 2 make 4, so the
                // chip is shown; sizes 1, 2 and 2 make 5, so it is not.
                if (!filters.dateRange.isSelected) {
                    val size3 = first.size
                    val listedCount = second.size + size3
                    if (third.size + listedCount < 5) {
                        val dateItem = FilterUiKt.DateRangeItem(filters, format, onChange)
                        C.j_2.b(scope, null, y0.a_2(269817338, dateItem, true), 3)
                    }
                }
                if (maxItems > 0) {
                    val countLabel = FilterUiKt.CountLabelItem(maxItems)
                    C.j_2.b(scope, null, y0.a_2(1453056544, countLabel, true), 3)
                }
                val clearButton = FilterUiKt.ClearButtonItem(onChange)
                C.j_2.b(scope, null, y0.a_2(-306676148, clearButton, true), 3)
                return Unit
            }

            else -> return RealmAnyListOperator.e(
                subject as RealmAnyListOperator,
                maxItems,
                onFilterChange as UpdatePolicy,
                dateFormat as Map<*, *>,
                item as RealmAny?
            )
        }
    }
}
