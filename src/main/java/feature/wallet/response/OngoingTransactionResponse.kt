/*
 * Maps a wallet response with five optional fields (three strings, an Int and a Boolean) to and
 * from any kotlinx.serialization format through a hand-written GeneratedSerializer. The descriptor
 * fixes each field's element name and index, childSerializers gives the value serializer for each
 * index, and deserialize and serialize switch on those same indices, so all three must stay in the
 * same order. Missing input keys leave properties null, and null properties are left out of the
 * output unless the format encodes defaults. The file-level suppress and opt-in let the code reach
 * serializers that kotlinx.serialization keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package feature.wallet.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * The with argument binds this class to the Serializer object below, so formats that look up the
 * class's serializer use that object.
 */
@Serializable(with = OngoingTransactionResponse.Serializer::class)
data class OngoingTransactionResponse(

    val start: String? = null,

    val end: String? = null,

    val verificationRequestId: String? = null,

    val verificationIntId: Int? = null,

    val currentRestrictOutgoingTransactionStatus: Boolean? = null,
) {
    companion object {
        /**
         * Returns the same singleton on each call, the same instance the annotation names.
         */
        fun serializer(): Serializer {
            return OngoingTransactionResponse.Serializer
        }
    }

    object Serializer : GeneratedSerializer<OngoingTransactionResponse> {
        override
        /**
         * The count 5 sizes the descriptor and matches the five addElement calls; each second
         * argument true marks the element optional, which lets a decoder finish the structure
         * without that key instead of failing.
         */
        val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ralrevik.core.feature.wallet.response.OngoingTransactionResponse", this, 5).apply {
            addElement("start", true)
            addElement("end", true)
            addElement("verificationRequestId", true)
            addElement("verificationIntId", true)
            addElement("currentRestrictOutgoingTransactionStatus", true)
        }

        /**
         * Entry i is the serializer for descriptor element i; each is wrapped with nullable so
         * null values are accepted.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            val stringSerializer = StringSerializer
            return arrayOf(
                stringSerializer.nullable,
                stringSerializer.nullable,
                stringSerializer.nullable,
                IntSerializer.nullable,
                BooleanSerializer.nullable,
            )
        }

        override fun deserialize(decoder: Decoder): OngoingTransactionResponse {
            var start: String? = null
            var end: String? = null
            var verificationRequestId: String? = null
            var verificationIntId: Int? = null
            var currentRestrictOutgoingTransactionStatus: Boolean? = null
            val descriptor = descriptor
            val input = decoder.beginStructure(descriptor)
            input.decodeSequentially()
            var decoding: Boolean = true
            // Loops until the decoder reports DECODE_DONE; keys can arrive in any order, and a key
            // repeated in the input overwrites the earlier value because each branch just
            // reassigns its local.
            while (decoding) {
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    // A null token in the input yields null here; otherwise StringSerializer reads
                    // the string.
                    0 -> start= input.decodeNullableSerializableElement(descriptor,
                        0, StringSerializer
                        , start
                    ) as String?
                    1 -> end= input.decodeNullableSerializableElement(descriptor,
                        1, StringSerializer
                        , end
                    ) as String?
                    2 -> verificationRequestId= input.decodeNullableSerializableElement(descriptor,
                        2, StringSerializer
                        , verificationRequestId
                    ) as String?
                    3 -> verificationIntId= input.decodeNullableSerializableElement(descriptor,
                        3, IntSerializer
                        , verificationIntId
                    ) as Int?
                    4 -> currentRestrictOutgoingTransactionStatus= input.decodeNullableSerializableElement(descriptor,
                        4, BooleanSerializer
                        , currentRestrictOutgoingTransactionStatus
                    ) as Boolean?
                    else -> throw UnknownFieldException(index)
                }
            }
            // Must follow the loop so the decoder consumes the end of the structure before the
            // caller reads on.
            input.endStructure(descriptor)
            // Fields never seen in the input are still null here, so {"start":"a"} produces start
            // = "a" and the other four null.
            return OngoingTransactionResponse(
                start = start,
                end = end,
                verificationRequestId = verificationRequestId,
                verificationIntId = verificationIntId,
                currentRestrictOutgoingTransactionStatus = currentRestrictOutgoingTransactionStatus
            )
        }
        /**
         * With defaults off, a value whose only non-null field is verificationIntId = 7 is encoded
         * as just that one element.
         */
        override fun serialize(encoder: Encoder, value: OngoingTransactionResponse) {
            val descriptor = descriptor
            val output = encoder.beginStructure(descriptor)
            val companion = OngoingTransactionResponse.Companion
            // Null fields are written only when the format asks for default values
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.start != null) output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.start)
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.end != null) output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.end)
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.verificationRequestId != null) output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.verificationRequestId)
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.verificationIntId != null) output.encodeNullableSerializableElement(descriptor, 3, IntSerializer, value.verificationIntId)
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.currentRestrictOutgoingTransactionStatus != null) output.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer, value.currentRestrictOutgoingTransactionStatus)
            output.endStructure(descriptor)
        }
        /**
         * The class has no type parameters, so there are no type argument serializers to report.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    }
}
