package app.serialization2

import app.serialization.KSerializer
import app.serialization.internal.ListSerializerImpl
import app.serialization.internal.MapSerializerImpl
import app.serialization.internal.NullableSerializer
import app.serialization.internal.StringSerializer

/**
 * Wraps the element serializer without checking its nullability; use makeNullable first if
 * elements may be null.
 */
public fun <T> ListSerializer(elementSerializer: KSerializer<T>): ListSerializerImpl<T> {
    return ListSerializerImpl(elementSerializer)
}

public fun <K, V> MapSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): MapSerializerImpl<K, V> {
    return MapSerializerImpl(keySerializer, valueSerializer)
}

public fun <T> KSerializer<T>.makeNullable(): KSerializer<T> {
    // Returns the same serializer when its descriptor already allows null, so it is never wrapped
    // twice.
    return if (descriptor.isNullable) this else NullableSerializer(this)
}

public inline fun String.Companion.registerUnitSerializer() {
    val unit = StringSerializer
}
