/*
 * Converts a FAQ entry of two optional nullable strings, title and description, through a
 * top-level GeneratedSerializer object. On output a field is written only when it is non-null or
 * the encoder asks for defaults. On input an absent field takes the constructor default, so
 * neither key is required. The descriptor, childSerializers, serialize and deserialize all use
 * index 0 for title and index 1 for description.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package referral3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializable(with = ReferralFaqEntitySerializer::class)
internal data class ReferralFaqEntity(
    val title: String? = null,
    val description: String? = null
)

@OptIn(InternalSerializationApi::class)
internal object ReferralFaqEntitySerializer : GeneratedSerializer<ReferralFaqEntity> {
    /**
     * The true flag marks both elements as optional, and deserialize has no missing-field check,
     * so an empty object decodes to an entry with both fields null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ralrevik.core.feature.referral.network.response.referralDetails.ReferralFaqEntity",
        this,
        /* elementsCount = */ 2
    ).apply {
        /* title */addElement("title", true)
        /* description */addElement("description", true)
    }

    override fun serialize(encoder: Encoder, value: ReferralFaqEntity) {
        val composite = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault lets the format force default values to be written. Otherwise
        // the comparison against null, the constructor default, decides: with default encoder
        // settings, a null title writes nothing for index 0.
        if (composite.shouldEncodeElementDefault(descriptor, 0)
            || value.title != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.title
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1)
            || value.description != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.description
            )
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ReferralFaqEntity {
        val dec = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var localTitle: String? = null
        var localDescription: String? = null
        forwardSwitch@
        while (true) {
            // Any index other than 0 or 1 falls to the else branch and throws
            // UnknownFieldException.
            when (val decodeElementIndex =
                dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE ->
                    break@forwardSwitch

                0 -> {
                    bitMask0 = bitMask0 or (1 shl 0)
                    localTitle = dec.decodeNullableSerializableElement(
                        descriptor, decodeElementIndex, String.serializer(), localTitle
                    )
                }

                1 -> {
                    bitMask0 = bitMask0 or (1 shl 1)
                    localDescription = dec.decodeNullableSerializableElement(
                        descriptor, decodeElementIndex, String.serializer(), localDescription
                    )
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        dec.endStructure(descriptor)
        // The mask bit separates an absent key from an explicit null. For input holding only
        // "title":"A", bitMask0 is 0b01, so title is "A" and description comes from a
        // default-built entry, which is null.
        return ReferralFaqEntity(
            title = if ((bitMask0 and 0b1) == 0) ReferralFaqEntity().title else localTitle,
            description = if ((bitMask0 and 0b10) == 0) {
                ReferralFaqEntity().description
            } else {
                localDescription
            }
        )
    }

    /**
     * Same order as the descriptor: title at index 0, description at index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable
        )
    }
}
