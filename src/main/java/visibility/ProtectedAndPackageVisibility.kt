package visibility

import org.jetbrains.kotlin.descriptors.Visibilities
import org.jetbrains.kotlin.descriptors.Visibility

class ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    override val internalDisplayName: String
        get() = "protected/*protected and package*/"

    /**
     * Returns null against internal, meaning the two cannot be ordered.
     */
    override fun compareTo(visibility: Visibility): Int? {
        return when {
            this === visibility -> 0
            // Neither visibility contains the other.
            visibility === Visibilities.Internal -> null
            visibility === Visibilities.Private ||
                    visibility === Visibilities.PrivateToThis -> 1
            else -> -1
        }
    }

    /**
     * Normalizes to plain protected.
     */
    override fun normalize(): Visibility = Visibilities.Protected

    companion object {
        @JvmField
        val INSTANCE: ProtectedAndPackageVisibility = ProtectedAndPackageVisibility()
    }
}
