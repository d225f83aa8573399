/*
 * Turns a FutureMainAction into a no-argument function that calls createFutureUser when invoked.
 */
package app.orders

import feature.future.FutureMainAction

internal class CreateFutureUserRef(val receiver: FutureMainAction) : () -> Unit{
    override fun invoke() {
        receiver.createFutureUser()
    }

}
