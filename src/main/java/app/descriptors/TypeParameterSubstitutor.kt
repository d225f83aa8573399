/*
 * Builds a type substitution that replaces each declared type parameter of one class with the
 * default type of the matching parameter of another class.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorBase
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution

object TypeParameterSubstitutor {
    @JvmStatic
    public fun createSubstitution(from: ClassDescriptor, to: ClassDescriptorBase): TypeSubstitution {
        // fromSize and toSize are computed but not read afterwards.
        val fromSize = from.declaredTypeParameters.size
        val toSize = to.declaredTypeParameters.size
        val fromList = from.declaredTypeParameters
        // Keys are the type constructors of from's parameters, so a substitution matches on the
        // parameter itself rather than on a name.
        val keys = fromList.map { it.typeConstructor }

        val toList = to.declaredTypeParameters
        // Despite the name, these projections come from to's parameters and are the values of the
        // map.
        val fromTypes = toList.map { TypeUtilsKt.asTypeProjection(it.defaultType) }

        // zip pairs parameters by position and stops at the shorter list. For example, from <A, B>
        // and to <X> give only A to X, and B stays unsubstituted.
        return TypeConstructorSubstitution.createByConstructorsMap(keys.zip(fromTypes).toMap())
    }

}
