package app.coin.composition

import androidx.compose.ui.Modifier
import app.config.MessengerTaskContinuation
import app.message.ShowMessage
import q0.l_2

/**
 * Both cases take the same seven arguments in the same order; only the target composable differs.
 */
class TitleDescriptionLambda(
    val iconRes: Int,
    val title: String,
    val description: String,
    val modifier: Modifier?,
    val changedFlags: Int,
    val defaultFlags: Int,
    val caseIndex: Int
) : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        // caseIndex 0 selects heroIconHeader, and every other value, including negatives, selects
        // ShowMessage. The changed argument is unused.
        when (caseIndex) {
            0 -> heroIconHeader(
                iconRes,
                MessengerTaskContinuation.interleaveBits(changedFlags or 1),
                defaultFlags,
                composer,
                modifier,
                title,
                description
            )

            else -> ShowMessage(
                iconRes,
                MessengerTaskContinuation.interleaveBits(changedFlags or 1),
                defaultFlags,
                composer,
                modifier,
                title,
                description
            )
        }
    }
}
