package app.metadata

import Xk.E_2
import nl.b_2

object KnownAnnotations {

    /**
     * Keeps the listed order, and duplicate ids collapse.
     */
    val topLevelAnnotations = LinkedHashSet<b_2>()

    init {
        val fqNames = listOf(
            E_2.a,
            E_2.h,
            E_2.i,
            E_2.c,
            E_2.d,
            E_2.f
        )

        for (fqName in fqNames) {
            val classId = b_2(
                fqName.parent(),
                fqName.shortName()
            )

            topLevelAnnotations.add(classId)
        }
    }

    /**
     * This is initialized after the init block runs, so init must not read it.
     */
    val repeatableAnnotation: b_2 = b_2(
        E_2.g.parent(),
        E_2.g.shortName()
    )
}
