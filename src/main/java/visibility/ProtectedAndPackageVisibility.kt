/*
 * Models a Java visibility that combines protected and package access. It is shown as protected
 * and normalized to protected.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

class ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    override fun getInternalDisplayName(): String =
        "protected/*protected and package*/"

    /**
     * Equal to itself (0), incomparable with internal (null), above private and private-to-this
     * (1), and below every other visibility, such as public (-1).
     */
    override fun compareTo(visibility: Visibility): Int? {
        return when {
            this === visibility -> 0
            visibility === Visibilities.Internal.INSTANCE -> null
            visibility === Visibilities.Private.INSTANCE ||
                    visibility === Visibilities.PrivateToThis.INSTANCE -> 1
            else -> -1
        }
    }

    override fun normalize(): Visibility = Visibilities.Protected.INSTANCE

    companion object {
        @JvmField
        val INSTANCE: ProtectedAndPackageVisibility = ProtectedAndPackageVisibility()
    }
}
