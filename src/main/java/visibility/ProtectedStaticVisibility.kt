/*
 * Models Java protected static visibility, shown as protected with a marker and normalized to
 * protected; comparisons fall back to the base Visibility logic.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

class ProtectedStaticVisibility : Visibility("protected_static", true) {
    override fun getInternalDisplayName(): String =
        "protected/*protected static*/"

    override fun normalize(): Visibility = Visibilities.Protected.INSTANCE

    companion object {
        @JvmField
        val INSTANCE: ProtectedStaticVisibility = ProtectedStaticVisibility()
    }
}
