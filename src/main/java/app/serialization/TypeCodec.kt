package app.serialization

import kotlinx.serialization.SerialFormat
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.KSerializer

/**
 * Because of `in T`, a serializer for a supertype of T can encode a T.
 */
public interface TypeCodec : SerialFormat {

        /**
         * Encodes [value] to a string with [serializer].
         */
        public fun <T> encodeWith(serializer: SerializationStrategy<in T>, value: T): String

        /**
         * Decodes [string] to a value of type [T] with [deserializer].
         */
        public fun <T> decodeFrom(deserializer: KSerializer<T>, string: String): T
}
