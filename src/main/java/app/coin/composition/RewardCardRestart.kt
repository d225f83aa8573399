@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coin.composition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

/** Restart lambda of RewardScreens.RewardCard: calls it again with the resolved arguments and bit 0 of changed set. */
class RewardCardRestart(
    private val rewardAmount: Long?,
    private val progress: Double,
    private val rewardLabelRes: Int,
    private val rewardTag: String,
    private val rewardMessage: String,
    private val currency: String,
    private val modifier: Modifier?,
    private val contentPadding: PaddingValues?,
    private val state: LazyListState?,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) = RewardScreens.RewardCard(
        rewardAmount, progress, rewardLabelRes, rewardTag, rewardMessage, currency, modifier, contentPadding, state,
        composer, updateChangedFlags(changed or 1), defaults
    )
}
