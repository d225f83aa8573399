package app.descriptors

import impl.ClassDescriptorBase
import model.ClassDescriptor
import projections.TypeProjections
import types.FloatStateHolder
import types.TypeSubstitution

object TypeParameterSubstitutor {
    @JvmStatic
    public fun createSubstitution(from: ClassDescriptor, to: ClassDescriptorBase): TypeSubstitution {
        val fromSize = from.declaredTypeParameters.size
        val toSize = to.declaredTypeParameters.size
        val fromList = from.declaredTypeParameters
        val keys = fromList.map { it.typeConstructor }

        val toList = to.declaredTypeParameters
        val fromTypes = toList.map { TypeProjections.asTypeProjection(it.defaultType) }

        // zip stops at the shorter list, so extra parameters are dropped; from <A, B> and to <X>
        // give {A -> X}.
        return FloatStateHolder.fromMap(keys.zip(fromTypes).toMap())
    }

}
