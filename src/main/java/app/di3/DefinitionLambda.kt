/*
 * Returns a different value depending on kind, and both arguments are cast to fit that choice.
 * Kind 0 acts as a Koin definition and returns a new StatementMapper. Any other kind treats the
 * arguments as a generic class and its type arguments, and returns a nullable
 * kotlinx.serialization serializer for that class. Casts are unchecked, so a caller must pair kind
 * with matching argument types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.di3

import app.statement.mapper.StatementMapper
import calsaren.SizeLambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

class DefinitionLambda(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                return StatementMapper()
            } else -> {
                val kClass = p1 as KClass<Any>
                val types = p2 as List<KType>
                // Serializers for the type arguments are looked up in an empty module, so only
                // built-in or generated ones can match; !! throws NullPointerException on a null
                // result.
                val typeSerializers = EmptySerializersModule().serializersForParameters(types, true)!!
                val serializer = kClass.parametrizedSerializerOrNull(typeSerializers, SizeLambda(2, types) as () -> KClassifier?)
                if (serializer != null) {
                    // nullable lets the returned serializer also encode and decode null.
                    return (serializer as KSerializer<Any>).nullable
                } else {
                    return null
                }
            }
        }
    }
}
