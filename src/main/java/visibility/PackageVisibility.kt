/*
 * Models Java package-private visibility for Kotlin descriptors. It is shown as public with a
 * package marker and normalized to protected.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

/**
 * Java package-private visibility; it ranks above private and below the rest.
 */
class PackageVisibility : Visibility("package", false) {
    override fun getInternalDisplayName(): String =
        "public/*package*/"

    /**
     * Ranks equal to itself (0) and above the two private kinds (1); every other visibility,
     * internal included, compares as greater (-1).
     */
    override fun compareTo(visibility: Visibility): Int? = when {
        this === visibility -> 0
        visibility === Visibilities.Private.INSTANCE || visibility === Visibilities.PrivateToThis.INSTANCE -> 1
        else -> -1
    }

    override fun normalize(): Visibility = Visibilities.Protected.INSTANCE

    companion object {
        @JvmField
        val INSTANCE: PackageVisibility = PackageVisibility()
    }
}
