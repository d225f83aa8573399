/*
 * Collects predefined type-enhancement info for Java methods, keyed by class name and JVM method
 * descriptor. A ClassSignatureBuilder is scoped to one class name. Its defineMethod runs a builder
 * block that records descriptor-form parameter types and the return type, each with optional
 * JavaTypeQualifiers. It then assembles the descriptor and stores a
 * PredefinedFunctionEnhancementInfo under "className.descriptor".
 */
package signatures

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedFunctionEnhancementInfo
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers

class SignatureRegistry {
    val signatures = mutableMapOf<String, PredefinedFunctionEnhancementInfo>()

    inner class ClassSignatureBuilder(val className: String) {
        fun defineMethod(name: String, block: MethodSignatureBuilder.() -> Unit) {
            val builder = MethodSignatureBuilder(name).apply(block)
            val paramTypes = builder.parameters.map { it.first }
            val returnType = builder.returnType.first
            // Parameter types are concatenated as given, so they must already be descriptors. A
            // return type longer than one character is wrapped as an object type. For example, a
            // parameter "I" with return type "java/lang/Object" gives "get(I)Ljava/lang/Object;",
            // while return type "V" stays "get(I)V".
            val methodDescriptor =
                "${builder.functionName}(${paramTypes.joinToString("") { "$it" }})${if (returnType.length > 1) "L$returnType;" else "$returnType"}"

            // Defining the same class and descriptor again replaces the earlier entry.
            signatures["${className}.$methodDescriptor"] =
                PredefinedFunctionEnhancementInfo(builder.returnType.second, builder.parameters.map { it.second }, null)
        }

        inner class MethodSignatureBuilder(val functionName: String) {
            val parameters = mutableListOf<Pair<String, TypeEnhancementInfo?>>()
            /**
             * Defaults to a void return with no enhancement info when no return type is set.
             */
            var returnType = "V" to null as TypeEnhancementInfo?

            fun addParameter(type: String, vararg qualifiers: JavaTypeQualifiers) {
                // Qualifiers are keyed by their argument order, starting at 0. When no qualifiers
                // are given, the parameter's info is null.
                parameters.add(
                    type to if (qualifiers.none()) null else TypeEnhancementInfo(
                        qualifiers.withIndex().associate {
                            it.index to it.value
                        })
                )
            }

            fun setReturnType(type: String, vararg qualifiers: JavaTypeQualifiers) {
                // Unlike addParameter, this always stores a TypeEnhancementInfo, which is empty when no
                // qualifiers are passed.
                returnType = type to TypeEnhancementInfo(qualifiers.withIndex().associate {
                    it.index to it.value
                })
            }

            fun setReturnType(type: JvmPrimitiveType) {
                // Uses the primitive type's descriptor character, which stays unwrapped in
                // defineMethod, and stores no enhancement info.
                returnType = type.desc to null
            }
        }
    }
}
