/*
 * Visits the annotations of a compiled Kotlin class. It sets the caller's shared BooleanRef to
 * true when the repeatable-container meta-annotation appears. It never resets the flag, so one
 * match stays recorded.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.jvm.internal.Ref

class ClassAnnotationVisitor(
    @JvmField val found: Ref.BooleanRef
) : KotlinJvmBinaryClass.AnnotationVisitor {

    override fun visitEnd() {}

    override fun visitAnnotation(
        classId: ClassId,
        source: SourceElement
    ): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        if (classId == JvmAbi.INSTANCE.getREPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION()) {
            found.element = true
        }
        // Returning null skips the annotation's arguments, because only the class id is checked.
        return null
    }
}
