/*
 * Draws one search result as a QuestionCard. It reads the item and its expansion state at the same
 * index, and gives the card a remembered toggle action for that index.
 */
package app.search

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.referral.ResultItem
import app.ui.amount.ExpansionState

internal class ResultItemContent(
    val items: List<ResultItem>,
    val states: List<MutableState<ExpansionState>>,
) {

    @Composable
    operator fun invoke(index: Int) {
        val item = items[index]
        val (title, subtitle) = item
        // Reading value subscribes this row to its own state. This line throws if states is
        // shorter than items.
        val state = states[index].value

        QuestionCard(
            question = title,
            answer = subtitle,
            expandState = state,
            onCardClick = remember(states, index) { ToggleExpandAction(index, states) },
            modifier = Modifier
                .padding(horizontal = 16.dp),
        )
    }
}
