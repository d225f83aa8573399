package app.metadata

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames as E_2
import kotlin.reflect.jvm.internal.impl.name.ClassId as b_2

object KnownAnnotations {

    /**
     * Keeps the listed order, and duplicate ids collapse.
     */
    val topLevelAnnotations = LinkedHashSet<b_2>()

    init {
        val fqNames = listOf(
            E_2.METADATA_FQ_NAME,
            E_2.JETBRAINS_NOT_NULL_ANNOTATION,
            E_2.JETBRAINS_NULLABLE_ANNOTATION,
            E_2.TARGET_ANNOTATION,
            E_2.RETENTION_ANNOTATION,
            E_2.DOCUMENTED_ANNOTATION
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
        E_2.REPEATABLE_ANNOTATION.parent(),
        E_2.REPEATABLE_ANNOTATION.shortName()
    )
}
