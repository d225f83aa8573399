package statement

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import picker.DateRangeInput

// What the older statement form's content (StatementsLazyListContent) names: its statement type
// rows, its date range row and its fixed rows handed to LazyListScope.item as they are.

/** One statement type as the older form lists it; [type] is the key its selection holds. */
data class Statement(
    val title: String,
    val iconUrl: String,
    val type: String,
)

/** The statement's date range, as the built form's [DateRangeInput] takes it. */
@Composable
fun DateRangeItem(
    startDate: Long?,
    endDate: Long?,
    onStartDateChange: (Long?) -> Unit,
    onEndDateChange: (Long?) -> Unit,
    modifier: Modifier = Modifier,
) = DateRangeInput(
    startDate = startDate,
    endDate = endDate,
    onStartDateSelect = onStartDateChange,
    onEndDateSelect = onEndDateChange,
    modifier = modifier,
)

// The fixed rows are objects with an invoke, not item lambdas: each becomes one list item.
fun LazyListScope.item(content: SpacerItemContent) = item { content() }

fun LazyListScope.item(content: DividerItemContent) = item { content() }

fun LazyListScope.item(content: TitleItemContent) = item { content() }

fun LazyListScope.item(content: PlaceholderItemContent) = item { content() }

fun LazyListScope.item(content: PaddingItemContent) = item { content() }
