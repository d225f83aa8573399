package declaration

import app.ui.modal.t1_2

/**
 * Only forwards to e() on the passed state; the caller supplies the coroutine.
 */
internal suspend fun DeclarationAutoSubmit(scrollState: t1_2) {
    scrollState.e()
}
