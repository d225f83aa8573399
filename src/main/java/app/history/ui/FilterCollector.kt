/*
 * Forwards only Outcome.Success values to the wrapped collector and drops all others.
 */
package app.history.ui

import app.core.Outcome
import kotlinx.coroutines.flow.FlowCollector

class FilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Outcome.Success<*>) downstream.emit(value)
    }
}
