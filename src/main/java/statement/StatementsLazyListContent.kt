/*
 * Fills a lazy list with a fixed sequence: three shared header items, one selectable row per
 * statement, a placeholder, a date-range picker and a trailing padding item. The class implements
 * Function1<LazyListScope, Unit>, so an instance can be passed where list content is expected. It
 * holds the selection, the dates and their callbacks as read-only values, so new state reaches the
 * list only through a new instance.
 */
package statement

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

class StatementsLazyListContent(
    val statements: List<Statement>,
    val selectedStatementTypes: Set<String>,
    val onStatementTypeClick: (String) -> Unit,
    val startDate: Long?,
    val endDate: Long?,
    val onStartDateChange: (Long?) -> Unit,
    val onEndDateChange: (Long?) -> Unit,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        scope.item(content = PairDetailComposables.spacerItemLambda)
        scope.item(content = PairDetailComposables.dividerItemLambda)
        scope.item(content = PairDetailComposables.titleItemLambda)
        // A row is checked when its type is in selectedStatementTypes; the callback ignores the
        // Boolean and passes only the type, leaving the caller to add or remove it.
        scope.items(statements) { statement ->
            StatementTypeItem(
                title = statement.title,
                iconUrl = statement.iconUrl,
                checked = statement.type in selectedStatementTypes,
                onCheckChange = { onStatementTypeClick(statement.type) },
            )
        }
        scope.item(content = PairDetailComposables.placeholderItemLambda)
        // Built inline rather than from a shared lambda because it reads this instance's dates and
        // change callbacks.
        scope.item {
            DateRangeItem(
                startDate = startDate,
                endDate = endDate,
                onStartDateChange = onStartDateChange,
                onEndDateChange = onEndDateChange,
            )
        }
        scope.item(content = PairDetailComposables.paddingItemLambda)
    }
}
