/*
 * Exposes kotlinx.serialization's internal list, map and nullable serializers through public
 * factory functions; the file-level suppressions and opt-in let these functions reach and return
 * the internal classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.serialization2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.internal.StringSerializer

public fun <T> ListSerializer(elementSerializer: KSerializer<T>): ArrayListSerializer<T> {
    return ArrayListSerializer(elementSerializer)
}

public fun <K, V> MapSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): LinkedHashMapSerializer<K, V> {
    return LinkedHashMapSerializer(keySerializer, valueSerializer)
}

public fun <T> KSerializer<T>.makeNullable(): KSerializer<T> {
    // A serializer whose descriptor is already nullable is returned as is, so repeated calls never
    // stack NullableSerializer wrappers.
    return if (descriptor.isNullable) this else NullableSerializer(this as KSerializer<Any>) as KSerializer<T>
}

public inline fun String.Companion.registerUnitSerializer() {
    val unit = StringSerializer
}
