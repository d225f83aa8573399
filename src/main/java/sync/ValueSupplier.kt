/*
 * Named no-argument function type returning T, passed to SupplierUtils.invokeSupplier.
 */
package sync

interface ValueSupplier<T> : () -> T
