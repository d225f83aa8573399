package app.metadata

import Xk.D_2
import binary.metadata.w_2
import kotlin.jvm.internal.Ref

class ClassAnnotationVisitor(
    @JvmField val found: Ref.BooleanRef
) : w_2.c_2 {

    override fun a() {}

    /**
     * Sets found only when classId equals D_2.b. It never clears the flag and always returns null.
     */
    override fun b(
        classId: nl.b_2,
        source: Tk.b_2
    ): w_2.a_2? {
        if (classId == D_2.b) {
            found.element = true
        }
        return null
    }
}
