package binary.metadata

import Ok.b0_2
import binary.metadata.w_2

/**
 * abiStability is accepted by the constructor but not kept.
 */
class BinaryClassSource(val binaryClass: w_2, abiStability: Cl.i_2) : Cl.j_2 {
    override fun b(): b0_2 {
        return b0_2.a
    }

    override fun a(): String {
        // The value is wrapped in single quotes, e.g. Class 'x'.
        return "Class '" + binaryClass.f().a().b() + '\''
    }

    override fun toString() = "${this::class.java.simpleName}: $binaryClass"
}
