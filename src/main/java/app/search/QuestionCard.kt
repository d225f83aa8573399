/*
 * Renders a question-and-answer card: a status row shows the question and reports taps through
 * onCardClick, and the answer, rendered as HTML, appears below only when expandState is Expanded.
 * The card never changes expandState itself, so the caller must update it on click for the answer
 * to toggle.
 */
package app.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.amount.ExpansionState
import app.ui.amount.statusRow
import app.referral.ui.HtmlText
import app.banner.ZCard
import app.theme.LocalAppTheme
import app.ui.util.ContentWithBackground
import app.ui.util.textStyleOf
import app.ui.util.withDefaultTextStyle

@Composable
@Suppress("LongParameterList")
fun QuestionCard(
    question: String,
    answer: String,
    expandState: ExpansionState,
    onCardClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ContentWithBackground {
        // animateContentSize lets the card's height animate as the answer section appears or
        // disappears.
        ZCard(
            modifier = modifier.animateContentSize(),
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                statusRow(
                    icon = null,
                    title = question,
                    textStyle = textStyleOf(LocalAppTheme.current.colors.textPrimary),
                    onClick = onCardClick,
                    expansionState = expandState
                )
                // Any state other than Expanded hides the answer, with AnimatedVisibility
                // animating the change.
                AnimatedVisibility(visible = expandState == ExpansionState.Expanded) {
                    // The top padding sits inside the animated block, so the gap below the
                    // question exists only while the answer shows.
                    Column(modifier = Modifier.padding(top = 12.dp)) {
                        HtmlText(
                            answer,
                            style = LocalAppTheme.current.typography.body.withDefaultTextStyle(),
                            color = LocalAppTheme.current.colors.textSecondary.color
                        )
                    }
                }
            }
        }
    }
}
