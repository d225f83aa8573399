/*
 * Dispatches on id, like PublicVisibilityFactory but with a "Private" label and an extra branch.
 * The suppressions let it call kotlinx.serialization members that are not otherwise visible, and
 * allow the unchecked generic casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.di.factories

import account.data.PairData
import app.callbacks.VisibilityData
import kotlin.reflect.KClass
import logging.Logger3
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

/** Runs one of several merged two-argument function bodies, picked by [id]. */
class VisibilityDefinitions(val id: Int) : (Any?, Any?) -> Any? {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (id) {
            0 -> {
                val scope2 = obj as Scope
                val definitionParameters = obj2 as ParametersHolder
                return VisibilityData("Private", scope2.get<Logger3>(Logger3::class, null, null))
            }
            1 -> {
                obj as Double
                obj2 as Double
                return Unit
            }
            // Returns the Int argument unchanged, provided the second argument casts to PairData.
            2 -> {
                val intValue = obj as Int
                obj2 as PairData
                return intValue
            }
            else -> {
                // This branch looks up a serializer for a generic class. It takes serializers for
                // each type argument from an empty module, so contextual serializers are never
                // found.
                val kClass = obj as KClass<Any>
                val list = obj2 as List<kotlin.reflect.KType>
                // The true flag asks for failure when a type argument has no serializer.
                val serializers = EmptySerializersModule().serializersForParameters(list, true)
                // Returns null if kClass has no parametrized serializer for these argument
                // serializers.
                return kClass.parametrizedSerializerOrNull(serializers!!, calsaren.SizeLambda(2, list) as () -> kotlin.reflect.KClassifier?)
            }
        }
    }
}
