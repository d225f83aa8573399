/*
 * Builds a fixed set of class ids for known JVM annotation names once, when the object
 * initializes, plus a separate id for the repeatable annotation.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.name.ClassId

object KnownAnnotations {

    /**
     * LinkedHashSet keeps the listed order and silently ignores duplicates.
     */
    val topLevelAnnotations = LinkedHashSet<ClassId>()

    init {
        val fqNames = listOf(
            JvmAnnotationNames.METADATA_FQ_NAME,
            JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION,
            JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION,
            JvmAnnotationNames.TARGET_ANNOTATION,
            JvmAnnotationNames.RETENTION_ANNOTATION,
            JvmAnnotationNames.DOCUMENTED_ANNOTATION
        )

        for (fqName in fqNames) {
            // Splitting each name into parent package and short name treats the annotation as a
            // top-level class, not a nested one.
            val classId = ClassId(
                fqName.parent(),
                fqName.shortName()
            )

            topLevelAnnotations.add(classId)
        }
    }

    /**
     * Initializers run in textual order, so this is set after the init block has filled the set.
     */
    val repeatableAnnotation: ClassId = ClassId(
        JvmAnnotationNames.REPEATABLE_ANNOTATION.parent(),
        JvmAnnotationNames.REPEATABLE_ANNOTATION.shortName()
    )
}
