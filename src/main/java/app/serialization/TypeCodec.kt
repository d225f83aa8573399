package app.serialization

import app.serialization.j_2
import app.serialization.m_2
import kotlinx.serialization.KSerializer

/**
 * Because of `in T`, a serializer for a supertype of T can encode a T.
 */
public interface TypeCodec : j_2 {

        /**
         * Encodes [value] to a string with [serializer].
         */
        public fun <T> encodeWith(serializer: m_2<in T>, value: T): String

        /**
         * Decodes [string] to a value of type [T] with [deserializer].
         */
        public fun <T> decodeFrom(deserializer: KSerializer<T>, string: String): T
}
