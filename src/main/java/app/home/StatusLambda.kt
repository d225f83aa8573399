package app.home

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.config.interleaveBits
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
     * the lowest bit set, passed through interleaveBits.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ProgressInfoRow(
            value = value,
            changed = interleaveBits(changedBits or 1),
            default = mask,
            composer = composer,
            modifier = modifier,
            status = status,
            title = title,
            isPreview = isPreview
        )
    }
}
