/*
 * A single shared empty PersistentNode with size zero and zero-length arrays.
 */
package app.persistent

object PersistentNodeHolder {
    @JvmField
    val EMPTY_NODE: PersistentNode = PersistentNode(0, LongArray(0), arrayOfNulls(0))
}
