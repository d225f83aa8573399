package app.coin.composition

/**
 * Restart lambda for two composables. kind is fixed by the constructor used and decides how
 * stateOrTag and shimmerState are cast in invoke.
 */
class RecomposeAction : Function2<q0.l_2, Int, Unit> {
    @JvmField val kind: Int
    @JvmField val index: Int
    @JvmField val modifier: androidx.compose.ui.e_2?
    @JvmField val stateOrTag: Any?
    @JvmField val shimmerState: Any?
    @JvmField val changed: Int
    @JvmField val defaults: Int

    constructor(
        index: Int,
        modifier: androidx.compose.ui.e_2?,
        state: a0.J_2?,
        shimmerState: Ji.b_2?,
        changed: Int,
        defaults: Int
    ) {
        kind = 1
        this.index = index
        this.modifier = modifier
        stateOrTag = state
        this.shimmerState = shimmerState
        this.changed = changed
        this.defaults = defaults
    }

    constructor(
        index: Int,
        tag: String?,
        message: String?,
        modifier: androidx.compose.ui.e_2?,
        changed: Int,
        defaults: Int
    ) {
        kind = 0
        this.index = index
        stateOrTag = tag
        shimmerState = message
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    override operator fun invoke(composer: q0.l_2, rebuildFlag: Int) {
        when (kind) {
            0 -> {
                // Kind 0 casts to non-null String, so a null tag or message passes the constructor
                // but throws here.
                val tag = stateOrTag as String
                val message = shimmerState as String
                // Bit 0 of changed is forced on before the value is passed on.
                RewardCards.rewardTagCard(index, Lb.f_2.c(changed or 1), defaults, composer, modifier, tag, message)
            }
            else -> {
                val listState = stateOrTag as a0.J_2?
                val shimmer = shimmerState as Ji.b_2?
                app.coin.ui.ShimmerLists.shimmerList(index, Lb.f_2.c(changed or 1), defaults, listState, composer, modifier, shimmer)
            }
        }
    }
}
