package app.coin.composition

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Raw (Composer-taking) entry to the reward tag card [LogCard], as RecomposeAction calls it; the flags are not used. */
object RewardCards {
    fun rewardTagCard(index: Int, changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, tag: String, message: String) =
        composeValue<Unit>(composer) { LogCard(index, tag, message, modifier ?: Modifier) }
}
