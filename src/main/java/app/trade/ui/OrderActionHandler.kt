/*
 * Turns a two-string callback into an OnStateAction holding the view model, id and code, and posts
 * it to the store's mainAction.
 */
package app.trade.ui

import app.futures.ui.OnStateAction
import feature.future.FutureState

internal class OrderActionHandler(
    private val store: FutureState,
    private val dispatcher: OpenOrdersViewModel,
) : (String, String) -> Unit {
    override fun invoke(
        id: String,
        code: String,
    ) {
        store.mainAction.post(
            OnStateAction(
                dispatcher = dispatcher,
                id = id,
                code = code,
            ),
        )
    }
}
