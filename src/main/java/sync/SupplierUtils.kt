/*
 * Calls the given ValueSupplier and returns its result; JvmStatic exposes it to Java as a static
 * method.
 */
package sync

object SupplierUtils {

    @JvmStatic
    fun <T : Any> invokeSupplier(
        supplier: ValueSupplier<T>,
        type: kotlin.reflect.KProperty<*>
    ): T = supplier()
}
