package binary.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile as b0_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass as w_2
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerAbiStability
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerSource

/**
 * abiStability is accepted by the constructor but not kept.
 */
class BinaryClassSource(val binaryClass: w_2, abiStability: DeserializedContainerAbiStability) : DeserializedContainerSource {
    override fun getContainingFile(): b0_2 {
        return b0_2.NO_SOURCE_FILE
    }

    override fun getPresentableString(): String {
        // The value is wrapped in single quotes, e.g. Class 'x'.
        return "Class '" + binaryClass.f().a().b() + '\''
    }

    override fun toString() = "${this::class.java.simpleName}: $binaryClass"
}

// R8's names of kotlin-reflect's KotlinJvmBinaryClass.classId, ClassId.asSingleFqName and FqName.asString.
private fun w_2.f(): ClassId = classId
private fun ClassId.a(): FqName = asSingleFqName()
private fun FqName.b(): String = asString()
