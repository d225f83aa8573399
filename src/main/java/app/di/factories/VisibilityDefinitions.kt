package app.di.factories

import account.data.FPairData
import app.callbacks.VisibilityData
import kotlin.reflect.KClass
import logging.Logger3
import mapping.TypeMapper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import providers.ContentProvider2
import org.koin.core.scope.Scope as Scope2
import app.serialization.DefaultFactory
import serialization.SerializerResolver

/** Runs one of several merged two-argument function bodies, picked by [id]. */
class VisibilityDefinitions(val id: Int) : (Any?, Any?) -> Any? {

    /**
     * Arguments are cast per branch; passing the wrong types for an id throws ClassCastException.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (id) {
            0 -> {
                val scope2 = obj as Scope2
                val definitionParameters = obj2 as DefinitionParameters
                return VisibilityData("Private", scope2.get<Logger3>(Logger3::class, null, null) as Logger3)
            }
            1 -> {
                obj as Double
                obj2 as Double
                return Unit
            }
            2 -> {
                val intValue = obj as Int
                obj2 as FPairData
                // Returns the Int argument; the FPairData cast only checks the type.
                return intValue
            }
            else -> {
                val kClass = obj as KClass<*>
                val list = obj2 as List<*>
                val provider: ContentProvider2<*> = DefaultFactory.provider
                val serializers = SerializerResolver.typeSerializers(TypeMapper.instance, list, true)
                // The !! throws NullPointerException if no serializers were resolved.
                return SerializerResolver.serializerForClass(kClass, serializers!!, androidx.activity.e_2(list, 20))
            }
        }
    }
}
