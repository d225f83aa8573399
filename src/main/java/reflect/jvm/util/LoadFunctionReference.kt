/*
 * Stands for a callable reference to MemberDeserializer.loadFunction. It supplies the owner, name
 * and JVM signature that FunctionReference exposes, and forwards invoke to loadFunction with the
 * deserializer and the function proto.
 */
package reflect.jvm.util

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

/**
 * Reference to MemberDeserializer.loadFunction with arity 2: the context and the proto.
 */
class LoadFunctionReference : FunctionReference(2), Function2<MemberDeserializer, ProtoBuf.Function, Any?> {

    override val name: String
        get() = "loadFunction"

    override fun getOwner(): KDeclarationContainer {
        return MemberDeserializer::class
    }

    override fun getSignature(): String {
        // The $ is escaped so the string keeps the JVM nested-class separator instead of starting
        // a string template.
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }

    override fun invoke(p0: MemberDeserializer, p1: ProtoBuf.Function): Any {
        return p0.loadFunction(p1)
    }

    companion object {
        @JvmField
        val INSTANCE = LoadFunctionReference()
    }
}
