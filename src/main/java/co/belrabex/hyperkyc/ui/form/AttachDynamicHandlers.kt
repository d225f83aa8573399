/*
 * Suspends, polling every 100 ms, until at least one of the handler group's child ids appears in
 * the view model's waiting set. It then removes those ids from the set and runs only the first
 * handler whose rule evaluates true on the view.
 */
package co.belrabex.hyperkyc.ui.form

import co.belrabex.hyperkyc.data.models.WorkflowModule
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

internal class AttachDynamicHandlers(
    private val handlers: WorkflowModule.Properties.Section.Component.DynamicHandlers,
    private val fragment: FormFragment,
    private val view: FormFragment.CompView
) {

    /**
     * True while none of the children is in the waiting set; a null children list also counts as
     * waiting.
     */
    private val WorkflowModule.Properties.Section.Component.DynamicHandlers.isWaiting get() =
        children == null || children?.none { fragment.mainVM.waitingForParentSet.contains(it) } != false

    suspend operator fun invoke() {
        yield()
        delay(100)
        while (handlers.isWaiting) {
            yield()
            delay(100)
        }
        handlers.children?.let(fragment.mainVM.waitingForParentSet::removeAll)
        // A rule that cannot be evaluated defaults to true, so that handler is taken and the loop
        // stops.
        for (handler in handlers.handlers) {
            if (fragment.asBoolean(handler.rule, true) == true) {
                view.processHandler(handler)
                break
            }
        }
    }

}
