package visibility

import org.jetbrains.kotlin.descriptors.Visibilities
import org.jetbrains.kotlin.descriptors.Visibility

/**
 * Counted as public API and normalized to protected.
 */
class ProtectedStaticVisibility : Visibility("protected_static", true) {
    override val internalDisplayName: String
        get() = "protected/*protected static*/"

    override fun normalize(): Visibility = Visibilities.Protected

    companion object {
        @JvmField
        val INSTANCE: ProtectedStaticVisibility = ProtectedStaticVisibility()
    }
}
