/*
 * Maps a four-field declaration object to KycDeclarationResponse through a hand-written
 * kotlinx.serialization serializer in the companion object. The descriptor fixes the indices 0 to
 * 3 that deserialize and serialize both rely on, and AmlInformationDto's serializer reuses this
 * one for its declareation element.
 */
package app.user.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = KycDeclarationResponse.KycDeclarationResponseSerializer::class)
data class KycDeclarationResponse(
    @SerialName("occupationId") val occupationId: Int? = null,
    @SerialName("fundsSourceId") val fundsSourceId: Int? = null,
    @SerialName("isPEP") val isPEP: Boolean? = null,
    @SerialName("incomeRangeId") val incomeRangeId: Int? = null
) {
    /**
     * Null properties print as the text null; the leading label is literal text.
     */
    override fun toString(): String =
        "KYCDeclarationResponse(occupationId=" + occupationId + ", fundsSourceId=" + fundsSourceId +
            ", isPEP=" + isPEP + ", incomeRangeId=" + incomeRangeId + ")"

    companion object KycDeclarationResponseSerializer : KSerializer<KycDeclarationResponse> {
        /**
         * Order fixes the indices: occupationId 0, fundsSourceId 1, isPEP 2, incomeRangeId 3.
         * isOptional lets any of them be missing from the input.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.ralrevik.core.feature.user.response.KYCDeclarationResponse") {
            element("occupationId", Int.serializer().nullable.descriptor, isOptional = true)
            element("fundsSourceId", Int.serializer().nullable.descriptor, isOptional = true)
            // The only Boolean element; it stays three-valued, so null means absent rather than
            // false.
            element("isPEP", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("incomeRangeId", Int.serializer().nullable.descriptor, isOptional = true)
        }

        // Every field is optional; fields missing from the input stay null.
        override fun deserialize(decoder: Decoder): KycDeclarationResponse {
            val dec = decoder.beginStructure(descriptor)
            var occupationId: Int? = null
            var fundsSourceId: Int? = null
            var isPEP: Boolean? = null
            var incomeRangeId: Int? = null

            loop@ while (true) {
                // For {"isPEP":true,"occupationId":5} the format yields 2 then 0, giving isPEP =
                // true and occupationId = 5 while the other two stay null.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> occupationId = dec.decodeNullableSerializableElement(descriptor, index, Int.serializer().nullable, occupationId)
                    1 -> fundsSourceId = dec.decodeNullableSerializableElement(descriptor, index, Int.serializer().nullable, fundsSourceId)
                    2 -> isPEP = dec.decodeNullableSerializableElement(descriptor, index, Boolean.serializer().nullable, isPEP)
                    // Indices beyond 3 fall to the else and throw, which happens only if the
                    // descriptor gains an element with no branch here.
                    3 -> incomeRangeId = dec.decodeNullableSerializableElement(descriptor, index, Int.serializer().nullable, incomeRangeId)
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            // Runs only after DECODE_DONE so the format consumes the end of the object before the
            // result is built.
            dec.endStructure(descriptor)
            return KycDeclarationResponse(occupationId, fundsSourceId, isPEP, incomeRangeId)
        }

        // Null fields are written only when the encoder asks for default values.
        override fun serialize(encoder: Encoder, value: KycDeclarationResponse) {
            val enc = encoder.beginStructure(descriptor)
            // With defaults skipped, KycDeclarationResponse(occupationId = 3) writes only
            // occupationId; when the encoder asks for defaults, the three nulls are written too.
            if (enc.shouldEncodeElementDefault(descriptor, 0) || value.occupationId != null) enc.encodeNullableSerializableElement(descriptor, 0, Int.serializer().nullable, value.occupationId)
            if (enc.shouldEncodeElementDefault(descriptor, 1) || value.fundsSourceId != null) enc.encodeNullableSerializableElement(descriptor, 1, Int.serializer().nullable, value.fundsSourceId)
            if (enc.shouldEncodeElementDefault(descriptor, 2) || value.isPEP != null) enc.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer().nullable, value.isPEP)
            if (enc.shouldEncodeElementDefault(descriptor, 3) || value.incomeRangeId != null) enc.encodeNullableSerializableElement(descriptor, 3, Int.serializer().nullable, value.incomeRangeId)
            // Must follow every element call to close the object that beginStructure opened.
            enc.endStructure(descriptor)
        }
    }
}
