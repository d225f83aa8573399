/*
 * Describes a Kotlin JVM binary class as a deserialized container source. It reports no source
 * file and presents the class by its fully qualified name.
 */
package binary.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerAbiStability
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerSource

class BinaryClassSource(val binaryClass: KotlinJvmBinaryClass, abiStability: DeserializedContainerAbiStability) : DeserializedContainerSource {
    override fun getContainingFile(): SourceFile {
        return SourceFile.NO_SOURCE_FILE
    }

    /**
     * A class id for a.b.C gives "Class 'a.b.C'".
     */
    override fun getPresentableString(): String {
        return "Class '" + binaryClass.classId.asSingleFqName().asString() + '\''
    }

    /**
     * Names the concrete runtime class, followed by the binary class's own string form.
     */
    override fun toString() = "${this::class.java.simpleName}: $binaryClass"
}
