package app.serialization

import app.serialization.g_2
import app.serialization.n_2
import app.serialization2.a_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import nm.s0_2
import nm.t0_2
import kotlin.reflect.KType

internal object SerializerLookup {

        /**
         * Finds the serializer for [type], or `null` if there is none.
         * With [failOnMissing] set, a type argument without a serializer throws instead.
         */
        @Suppress("UNCHECKED_CAST")
        fun lookupSerializer(module: SerializersModule, type: KType, failOnMissing: Boolean): KSerializer<Any?>? {
                val rootClass = t0_2.c(type)
                // Nullability is applied at the end by wrapping, or comes from separate caches, so
                // lookups below use the non-null class.
                val isNullable = type.isMarkedNullable

                // A star projection always throws, whatever failOnMissing says.
                val typeArguments = type.arguments.map {
                        it.type ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had ${it.type}")
                }

                // Cached serializers are skipped for an interface that has a contextual serializer
                val cached: KSerializer<out Any?>? = if (typeArguments.isEmpty()) {
                        if (s0_2.d(rootClass) && module.getContextual(rootClass, emptyList()) != null) {
                                null
                        } else {
                                // Nullable and non-nullable types use separate caches, so a cached
                                // hit is already in its final form.
                                if (isNullable) n_2.b.a(rootClass) else n_2.a.a(rootClass)
                        }
                } else if (module.c()) {
                        // While module.c() is true, parametrized types bypass the cache and are
                        // always rebuilt.
                        null
                } else {
                        val result = if (isNullable) n_2.d.a(rootClass, typeArguments) else n_2.c.a(rootClass, typeArguments)
                        // A failed cached result counts as a miss and falls through to the lookup
                        // below.
                        result.getOrNull()
                }
                // Returned as is; cached serializers are not wrapped for nullability again.
                if (cached != null) return cached as KSerializer<Any?>

                return when {
                        typeArguments.isEmpty() -> {
                                // Lookup order is the class's own serializer, then a contextual
                                // one, then g_2 for interfaces.
                                serializerOrNull(rootClass)
                                // Contextual serializer registered in the module
                                        ?: module.getContextual(rootClass, emptyList())
                                        // Interfaces without a serializer of their own
                                        ?: if (s0_2.d(rootClass)) g_2(rootClass) else null
                        }
                        else -> {
                                // With failOnMissing unset, one argument without a serializer
                                // makes the whole type unresolvable.
                                val serializers = typeSerializers(module, typeArguments, failOnMissing) ?: return null
                                // Builtin classes win over a contextual serializer registered for
                                // the same class.
                                serializerForClass(rootClass, serializers) { typeArguments[0].classifier }
                                // Contextual for parametrized type
                                        ?: module.getContextual(rootClass, serializers)
                                        // Interfaces without a serializer of their own
                                        ?: if (s0_2.d(rootClass)) g_2(rootClass) else null
                        }
                }?.let { if (isNullable) a_2.c(it) else it } as KSerializer<Any?>?
        }
}
