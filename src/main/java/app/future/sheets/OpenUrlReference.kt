/*
 * Callback that opens a given URL with ActivityInitializer, using the context held by the shared
 * DeclarationState.
 */
package app.future.sheets

import ui2.ActivityInitializer

class OpenUrlReference(
    private val state: DeclarationState
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        ActivityInitializer.openUrl(state.context, url)
    }
}
