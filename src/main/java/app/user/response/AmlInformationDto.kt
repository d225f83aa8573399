/*
 * Maps a structured response object with seventeen optional fields onto AmlInformationDto through
 * a hand-written kotlinx.serialization serializer held in the companion object. The descriptor
 * lists the wire keys in a fixed order, and both deserialize and serialize address fields by that
 * position, so the descriptor, the when branches and the encode calls must stay in step. Decoding
 * fills local variables as keys arrive and builds the data class once the format reports the end
 * of the object. The nested declaration and the document list are handed to their own serializers.
 */
package app.user.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = AmlInformationDto.AutoKycProfileResponseSerializer::class)
data class AmlInformationDto(
    @SerialName("appId") val appId: String? = null,
    @SerialName("appKey") val appKey: String? = null,
    @SerialName("autoFlowId") val autoFlowId: String? = null,
    @SerialName("manualFlowId") val manualFlowId: String? = null,
    @SerialName("profileId") val profileId: String? = null,
    @SerialName("profileToken") val profileToken: String? = null,
    @SerialName("manualkycText") val manualKycText: String? = null,
    @SerialName("kYCFlow") val kycFlow: Int? = null,
    @SerialName("hvRemarks") val hvRemarks: List<String>? = null,
    @SerialName("latestModule") val latestModule: String? = null,
    @SerialName("applicationStatus") val applicationStatus: String? = null,
    @SerialName("kycAttemptedCount") val kycAttemptedCount: Int? = null,
    @SerialName("kycAllowLimit") val kycAllowLimit: Int? = null,
    @SerialName("verificationStatus") val kycStatus: Int? = null,
    @SerialName("declareation") val declaration: KycDeclarationResponse? = null,
    @SerialName("documentDetail") val documentsList: List<KycDocumentResponse>? = null,
    @SerialName("verificationLevel") val verificationLevel: Int? = null
) {
    /**
     * Concatenation renders each null property as the text null and prints lists through their own
     * toString; the leading label and the declareation label are literal text that does not follow
     * the class or property names.
     */
    override fun toString(): String =
        "AutoKYCProfileResponse(appId=" + appId + ", appKey=" + appKey + ", autoFlowId=" + autoFlowId +
            ", manualFlowId=" + manualFlowId + ", profileId=" + profileId + ", profileToken=" + profileToken +
            ", manualKycText=" + manualKycText + ", kycFlow=" + kycFlow + ", hvRemarks=" + hvRemarks +
            ", latestModule=" + latestModule + ", applicationStatus=" + applicationStatus +
            ", kycAttemptedCount=" + kycAttemptedCount + ", kycAllowLimit=" + kycAllowLimit +
            ", kycStatus=" + kycStatus + ", declareation=" + declaration + ", documentsList=" + documentsList +
            ", verificationLevel=" + verificationLevel + ")"

    companion object AutoKycProfileResponseSerializer : KSerializer<AmlInformationDto> {
        /**
         * Element order here fixes the indices 0 to 16 that deserialize matches and serialize
         * writes; inserting or reordering an element without updating both would send values to
         * the wrong properties. The serial name is fixed text and does not follow the Kotlin
         * package.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.ralrevik.core.feature.user.response.AutoKYCProfileResponse") {
                // isOptional lets the format accept input where this key is missing instead of
                // throwing, and the nullable descriptor lets an explicit null through as well; the
                // same holds for every element below.
                element("appId", String.serializer().nullable.descriptor, isOptional = true)
                element("appKey", String.serializer().nullable.descriptor, isOptional = true)
                element("autoFlowId", String.serializer().nullable.descriptor, isOptional = true)
                element("manualFlowId", String.serializer().nullable.descriptor, isOptional = true)
                element("profileId", String.serializer().nullable.descriptor, isOptional = true)
                element("profileToken", String.serializer().nullable.descriptor, isOptional = true)
                element("manualkycText", String.serializer().nullable.descriptor, isOptional = true)
                element("kYCFlow", Int.serializer().nullable.descriptor, isOptional = true)
                // The list descriptor carries its item type, String, so the format knows the shape
                // of each hvRemarks entry.
                element("hvRemarks", descriptor = ListSerializer(String.serializer()).nullable.descriptor, isOptional = true)
                element("latestModule", String.serializer().nullable.descriptor, isOptional = true)
                element("applicationStatus", String.serializer().nullable.descriptor, isOptional = true)
                element("kycAttemptedCount", Int.serializer().nullable.descriptor, isOptional = true)
                element("kycAllowLimit", Int.serializer().nullable.descriptor, isOptional = true)
                // Wire key verificationStatus feeds the kycStatus property at index 13; only the
                // Kotlin name differs.
                element("verificationStatus", Int.serializer().nullable.descriptor, isOptional = true)
                // The key must match the input exactly as spelled, declareation; the nested
                // object's shape comes from KycDeclarationResponse's own descriptor.
                element("declareation", KycDeclarationResponse.serializer().nullable.descriptor, isOptional = true)
                // Wire key documentDetail feeds documentsList at index 15.
                element("documentDetail", ListSerializer(KycDocumentResponse.serializer()).nullable.descriptor, isOptional = true)
                element("verificationLevel", Int.serializer().nullable.descriptor, isOptional = true)
            }

        // Every field is optional; fields missing from the input stay null.
        override fun deserialize(decoder: Decoder): AmlInformationDto {
            // Opens the object; every element must be read through dec, and dec.endStructure must
            // close it after the loop.
            val dec = decoder.beginStructure(descriptor)
            // Locals start null so any key absent from the input leaves its property null in the
            // result.
            var appId: String? = null
            var appKey: String? = null
            var autoFlowId: String? = null
            var manualFlowId: String? = null
            var profileId: String? = null
            var profileToken: String? = null
            var manualKycText: String? = null
            var kycFlow: Int? = null
            var hvRemarks: List<String>? = null
            var latestModule: String? = null
            var applicationStatus: String? = null
            var kycAttemptedCount: Int? = null
            var kycAllowLimit: Int? = null
            var kycStatus: Int? = null
            var declaration: KycDeclarationResponse? = null
            var documentsList: List<KycDocumentResponse>? = null
            var verificationLevel: Int? = null

            loop@ while (true) {
                // The format turns each key into its descriptor index; for input
                // {"kYCFlow":2,"hvRemarks":["a"]} it yields 7, then 8, then DECODE_DONE, setting
                // kycFlow to 2 and hvRemarks to [a]. Key order in the input does not matter.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // Passing the current value as the previous value lets formats that merge
                    // repeated elements build on it; an explicit null in the input sets the field
                    // to null.
                    0 -> appId = dec.decodeNullableSerializableElement(descriptor, index, String.serializer().nullable, appId)
                    1 -> appKey = dec.decodeNullableSerializableElement(descriptor, index, String.serializer().nullable, appKey)
                    2 -> autoFlowId = dec.decodeNullableSerializableElement(descriptor, index, String.serializer().nullable, autoFlowId)
                    3 -> manualFlowId = dec.decodeNullableSerializableElement(descriptor, index, String.serializer().nullable, manualFlowId)
                    4 -> profileId = dec.decodeNullableSerializableElement(descriptor, index, String.serializer().nullable, profileId)
                    5 -> profileToken = dec.decodeNullableSerializableElement(descriptor, index, String.serializer().nullable, profileToken)
                    6 -> manualKycText = dec.decodeNullableSerializableElement(descriptor, index, String.serializer().nullable, manualKycText)
                    7 -> kycFlow = dec.decodeNullableSerializableElement(descriptor, index, Int.serializer().nullable, kycFlow)
                    8 -> hvRemarks = dec.decodeNullableSerializableElement(descriptor, index, ListSerializer(String.serializer()).nullable, hvRemarks)
                    9 -> latestModule = dec.decodeNullableSerializableElement(descriptor, index, String.serializer().nullable, latestModule)
                    10 -> applicationStatus = dec.decodeNullableSerializableElement(descriptor, index, String.serializer().nullable, applicationStatus)
                    11 -> kycAttemptedCount = dec.decodeNullableSerializableElement(descriptor, index, Int.serializer().nullable, kycAttemptedCount)
                    12 -> kycAllowLimit = dec.decodeNullableSerializableElement(descriptor, index, Int.serializer().nullable, kycAllowLimit)
                    13 -> kycStatus = dec.decodeNullableSerializableElement(descriptor, index, Int.serializer().nullable, kycStatus)
                    14 -> declaration = dec.decodeNullableSerializableElement(descriptor, index, KycDeclarationResponse.serializer().nullable, declaration)
                    // Each list item is decoded by KycDocumentResponse's serializer; a null list
                    // stays null, which is distinct from an empty list.
                    15 -> documentsList = dec.decodeNullableSerializableElement(descriptor, index, ListSerializer(KycDocumentResponse.serializer()).nullable, documentsList)
                    // Branches cover 0 to 16; any other index, such as one from a descriptor
                    // element added without a branch, reaches the else and throws
                    // SerializationException.
                    16 -> verificationLevel = dec.decodeNullableSerializableElement(descriptor, index, Int.serializer().nullable, verificationLevel)
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            // Called only after DECODE_DONE, so the format can consume the end of the object
            // before the result is built.
            dec.endStructure(descriptor)
            // Arguments are positional and must follow the constructor's parameter order, which
            // here matches the descriptor order.
            return AmlInformationDto(appId, appKey, autoFlowId, manualFlowId, profileId, profileToken, manualKycText, kycFlow, hvRemarks, latestModule, applicationStatus, kycAttemptedCount, kycAllowLimit, kycStatus, declaration, documentsList, verificationLevel)
        }

        // Null fields are written only when the encoder asks for default values.
        override fun serialize(encoder: Encoder, value: AmlInformationDto) {
            // Each line tests shouldEncodeElementDefault first; when the encoder skips defaults, a
            // null property is left out, while a value such as kycFlow = 2 is written under the
            // key kYCFlow.
            val enc = encoder.beginStructure(descriptor)
            if (enc.shouldEncodeElementDefault(descriptor, 0) || value.appId != null) enc.encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, value.appId)
            if (enc.shouldEncodeElementDefault(descriptor, 1) || value.appKey != null) enc.encodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, value.appKey)
            if (enc.shouldEncodeElementDefault(descriptor, 2) || value.autoFlowId != null) enc.encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, value.autoFlowId)
            if (enc.shouldEncodeElementDefault(descriptor, 3) || value.manualFlowId != null) enc.encodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, value.manualFlowId)
            if (enc.shouldEncodeElementDefault(descriptor, 4) || value.profileId != null) enc.encodeNullableSerializableElement(descriptor, 4, String.serializer().nullable, value.profileId)
            if (enc.shouldEncodeElementDefault(descriptor, 5) || value.profileToken != null) enc.encodeNullableSerializableElement(descriptor, 5, String.serializer().nullable, value.profileToken)
            if (enc.shouldEncodeElementDefault(descriptor, 6) || value.manualKycText != null) enc.encodeNullableSerializableElement(descriptor, 6, String.serializer().nullable, value.manualKycText)
            if (enc.shouldEncodeElementDefault(descriptor, 7) || value.kycFlow != null) enc.encodeNullableSerializableElement(descriptor, 7, Int.serializer().nullable, value.kycFlow)
            // An empty hvRemarks is non-null, so it is written as an empty list even when defaults
            // are skipped.
            if (enc.shouldEncodeElementDefault(descriptor, 8) || value.hvRemarks != null) enc.encodeNullableSerializableElement(descriptor, 8, ListSerializer(String.serializer()).nullable, value.hvRemarks)
            if (enc.shouldEncodeElementDefault(descriptor, 9) || value.latestModule != null) enc.encodeNullableSerializableElement(descriptor, 9, String.serializer().nullable, value.latestModule)
            if (enc.shouldEncodeElementDefault(descriptor, 10) || value.applicationStatus != null) enc.encodeNullableSerializableElement(descriptor, 10, String.serializer().nullable, value.applicationStatus)
            if (enc.shouldEncodeElementDefault(descriptor, 11) || value.kycAttemptedCount != null) enc.encodeNullableSerializableElement(descriptor, 11, Int.serializer().nullable, value.kycAttemptedCount)
            if (enc.shouldEncodeElementDefault(descriptor, 12) || value.kycAllowLimit != null) enc.encodeNullableSerializableElement(descriptor, 12, Int.serializer().nullable, value.kycAllowLimit)
            if (enc.shouldEncodeElementDefault(descriptor, 13) || value.kycStatus != null) enc.encodeNullableSerializableElement(descriptor, 13, Int.serializer().nullable, value.kycStatus)
            if (enc.shouldEncodeElementDefault(descriptor, 14) || value.declaration != null) enc.encodeNullableSerializableElement(descriptor, 14, KycDeclarationResponse.serializer().nullable, value.declaration)
            if (enc.shouldEncodeElementDefault(descriptor, 15) || value.documentsList != null) enc.encodeNullableSerializableElement(descriptor, 15, ListSerializer(KycDocumentResponse.serializer()).nullable, value.documentsList)
            if (enc.shouldEncodeElementDefault(descriptor, 16) || value.verificationLevel != null) enc.encodeNullableSerializableElement(descriptor, 16, Int.serializer().nullable, value.verificationLevel)
            // Closes the object opened by beginStructure, so it must run after every element call.
            enc.endStructure(descriptor)
        }
    }
}
