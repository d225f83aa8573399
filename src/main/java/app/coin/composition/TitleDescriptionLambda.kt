/*
 * Replays a title-and-description composable. caseIndex 0 calls heroIconHeader and any other value
 * calls ShowMessage, both with the same arguments, including the stored changedFlags with bit 0
 * set and passed through updateChangedFlags. The changed argument of invoke is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coin.composition

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.message.ShowMessage

class TitleDescriptionLambda(
    val iconRes: Int,
    val title: String,
    val description: String,
    val modifier: Modifier?,
    val changedFlags: Int,
    val defaultFlags: Int,
    val caseIndex: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            // iconRes is an Int passed unchanged as the first argument in either branch, ahead of
            // the flags.
            0 -> heroIconHeader(
                iconRes,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
                composer,
                modifier,
                title,
                description
            )

            else -> ShowMessage(
                iconRes,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
                composer,
                modifier,
                title,
                description
            )
        }
    }
}
