package app.trading

import Tl.L_2

/**
 * Coroutine body that sets the selected tab of [state] to [tabIndex].
 */
class UpdateCurrentSelectedTabLambda(
    val state: TradeBookBottomSheetState,
    val tabIndex: Int,
    completion: qk.a_2<in UpdateCurrentSelectedTabLambda>?,
) : sk.k_2(2, completion as qk.a_2<Any?>?), Function2<L_2, qk.a_2<Unit>, Any?> {
    override fun create(value: Any?, completion: qk.a_2<*>): qk.a_2<Unit> =
        UpdateCurrentSelectedTabLambda(
            state,
            tabIndex,
            completion as qk.a_2<in UpdateCurrentSelectedTabLambda>
        ) as qk.a_2<Unit>

    override fun invoke(p1: L_2, p2: qk.a_2<Unit>): Any? =
        (create(p1, p2) as UpdateCurrentSelectedTabLambda).invokeSuspend(Unit)

    /**
     * Never suspends: the tab is set and Unit is returned on the first call.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = rk.a_2.COROUTINE_SUSPENDED
        mk.q_2.b(result)
        // tabIndex is stored unchecked; nothing here bounds it against the number of tabs.
        state.selectedTab.intValue = tabIndex
        return Unit
    }
}
