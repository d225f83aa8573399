/*
 * Wraps a JVM member signature string with value semantics so it can serve as a map or set key.
 */
package binary.metadata

import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature

class MemberSignature(val signature: String) {
    companion object {
        fun fromSignature(signature: JvmMemberSignature): MemberSignature {
            return when (signature) {
                is JvmMemberSignature.Method -> MemberSignature.fromNameAndDesc(signature.name, signature.desc)
                is JvmMemberSignature.Field -> MemberSignature("${signature.name}#${signature.desc}")
                else -> throw NoWhenBranchMatchedException()
            }
        }

        fun fromNameAndDesc(name: String, desc: String) = MemberSignature(name + desc)
    }

    /**
     * Equality compares only signature, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberSignature) return false
        if (this.signature != other.signature) return false
        return true
    }

    override fun hashCode() = signature.hashCode()

    override fun toString(): String = "MemberSignature(signature=$signature)"
}
