/*
 * Wraps a single ProgressInfoRow call in a (Composer, Int) function object, so it can be stored
 * and run later with only a Composer. The constructor captures every argument, and invoke passes
 * them through, mapping value to iconRes, title to text and isPreview to unlimitedLines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.home

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kyc.detail.KycStatus

class StatusLambda(
    private val value: Int,
    private val status: KycStatus,
    private val title: String,
    private val modifier: Modifier,
    private val isPreview: Boolean,
    private val changedBits: Int,
    private val mask: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The changed argument is not read. ProgressInfoRow always gets the captured changedBits with
     * the lowest bit set, passed through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
        ProgressInfoRow(
            iconRes = value,
            modifier = modifier,
            status = status,
            text = title,
            unlimitedLines = isPreview
        )
        }
        // The cast holds because a parameterless composable lambda takes a Composer and a flags
        // Int at runtime.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, updateChangedFlags(changedBits or 1))
    }
}
