/*
 * Wraps a Kotlin function as a java.util.function.Function by forwarding apply.
 */
package app.lookup

import java.util.function.Function

class FunctionAdapter<T : Any?, R : Any?>(
	val mapper: (T) -> R,
) : Function<T, R> {
	override fun apply(t: T): R {
		return mapper(t)
	}
}
