/*
 * Wires a dots indicator to a paged view. Subclasses supply the view's adapter, subscribe to its
 * changes and build the pager wrapper, and attachTo runs these steps in order.
 */
package app.dots

import app.dispatch3.CallbackRunner
import dotsindicator.BaseDotsIndicator

abstract class DotsIndicatorAttacher<Attachable, Adapter> {

    abstract fun createPagerHandler(
        attachable: Attachable,
        adapter: Adapter
    ): BaseDotsIndicator.Pager

    abstract fun getAttachableAdapter(attachable: Attachable): Adapter?

    abstract fun registerAdapterObserver(
        attachable: Attachable,
        adapter: Adapter,
        onChanged: () -> Unit
    )

    fun attachTo(baseDotsIndicator: BaseDotsIndicator, attachable: Attachable) {
        // Throws when the view has no adapter yet, so the adapter must be set before attaching.
        val adapter = getAttachableAdapter(attachable)
            ?: throw IllegalStateException(
                "Please set an adapter to the " +
                        "view pager (1 or 2) or the recycler before initializing the dots indicator"
            )

        registerAdapterObserver(attachable, adapter) {
            // Each adapter change posts a CallbackRunner to the indicator's queue rather than
            // doing work inside the notification itself.
            baseDotsIndicator.post(CallbackRunner(baseDotsIndicator, 20))
        }
        baseDotsIndicator.setPager(createPagerHandler(attachable, adapter))
        baseDotsIndicator.refresh()
    }

}
