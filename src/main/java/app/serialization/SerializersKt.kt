/*
 * Resolves serializers for classes and types. serializerForType calls
 * SerializerLookup.lookupSerializer with failOnMissing set and uses t0_2.d when that returns null.
 * typeSerializers resolves each type argument in order, and lookupSerializer calls it back, so
 * nested arguments recurse through both. serializerForClass then reads those argument serializers
 * by position. serializerOrNull tries s0_2.a first and B0_2.a second.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import nm.B0_2
import nm.C0_2
import nm.L0_2
import nm.M_2
import nm.N_2
import nm.Y_2
import nm.a0_2
import nm.f0_2
import nm.f_2
import nm.p0_2
import nm.s0_2
import nm.t0_2
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/**
 * Builtin serializer for collection, map, entry, pair, triple and array classes;
 * any other class gets one built from its [serializers].
 */
@Suppress("UNCHECKED_CAST")
internal fun serializerForClass(rootClass: KClass<Any>, serializers: ArrayList<KSerializer<Any?>>, elementClassifierIfArray: () -> KClassifier?): KSerializer<out Any?>? {
        // Constructor calls never yield null, so the elvis below only catches unmatched non-array
        // classes, which go to s0_2.a with every argument serializer spread as varargs.
        return when (rootClass) {
                // Indices follow type-argument order; for example, List<String> puts String's
                // serializer at index 0. A list shorter than a branch reads throws
                // IndexOutOfBoundsException.
                Collection::class, List::class, ArrayList::class ->
                        f_2((serializers[0]))
                HashSet::class ->
                        N_2((serializers[0]))
                Set::class, LinkedHashSet::class ->
                        a0_2((serializers[0]))
                // Maps read the key at index 0 and the value at index 1.
                HashMap::class ->
                        M_2((serializers[0]), (serializers[1]))
                Map::class, LinkedHashMap::class ->
                        Y_2((serializers[0]), (serializers[1]))
                Map.Entry::class ->
                        f0_2((serializers[0]), (serializers[1]))
                Pair::class ->
                        p0_2((serializers[0]), (serializers[1]))
                Triple::class ->
                        L0_2((serializers[0]), (serializers[1]), (serializers[2]))
                else -> {
                        when {
                                // The caller's lambda gives the first type argument's classifier;
                                // a classifier that is not a KClass fails this cast.
                                rootClass.java.isArray -> C0_2(elementClassifierIfArray() as KClass<Any>, (serializers[0]))
                                else -> null
                        }
                }
        } ?: s0_2.a(rootClass, *serializers.toTypedArray())
}

/**
 * The result is never null.
 */
internal fun serializerForType(module: SerializersModule, type: KType): KSerializer<Any?> =
        SerializerLookup.lookupSerializer(module, type, true) ?: t0_2.d(t0_2.c(type))

@Suppress("UNCHECKED_CAST")
internal fun <T : Any> serializerOrNull(kClass: KClass<T>): KSerializer<T>? {
        // B0_2.a is consulted only when s0_2.a gives null.
        return (s0_2.a(kClass) ?: B0_2.a[kClass]) as KSerializer<T>?
}

/**
 * Serializers for the given type arguments. With [failOnMissing] unset, `null` is returned as soon as
 * one of them has no serializer; with it set, a missing serializer throws.
 */
internal fun typeSerializers(module: SerializersModule, typeArguments: List<KType>, failOnMissing: Boolean): ArrayList<KSerializer<Any?>>? {
        return if (!failOnMissing) {
                // This `return null` exits typeSerializers itself, so the partly built list is
                // dropped at the first missing argument.
                typeArguments.mapTo(ArrayList(typeArguments.size)) { SerializerLookup.lookupSerializer(module, it, false) ?: return null }
        } else {
                // serializerForType passes failOnMissing true again, so every nesting level throws
                // the same way.
                typeArguments.mapTo(ArrayList(typeArguments.size)) { serializerForType(module, it) }
        }
}
