/*
 * Converts a banner-style info object of three optional nullable strings, image, title and
 * description, through a top-level GeneratedSerializer object. serialize writes a field only when
 * it is non-null or the encoder asks for defaults. deserialize records in a bit mask which of the
 * three keys appeared and fills each absent one from a default-built instance, so no key is
 * required. Indices 0, 1 and 2 are shared by the descriptor, childSerializers and both element
 * loops.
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

@Serializable(with = ReferralInfoEntitySerializer::class)
internal data class ReferralInfoEntity(
    val image: String? = null,
    val title: String? = null,
    val description: String? = null
)

@OptIn(InternalSerializationApi::class)
internal object ReferralInfoEntitySerializer : GeneratedSerializer<ReferralInfoEntity> {
    /**
     * The true flag marks image, title and description as optional. With no mask check in
     * deserialize, an empty object decodes to an entity whose three fields are all null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ralrevik.core.feature.referral.network.response.referralDetails.ReferralInfoEntity",
        this,
        /* elementsCount = */ 3
    ).apply {
        /* image */addElement("image", true)
        /* title */addElement("title", true)
        /* description */addElement("description", true)
    }

    /**
     * The three blocks are independent checks. For example, with default encoder settings and only
     * title set to "T", just index 1 is written, and image and description are left out.
     */
    override fun serialize(encoder: Encoder, value: ReferralInfoEntity) {
        val composite = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault lets the format force defaults out. Otherwise a field equal
        // to null, its constructor default, is skipped.
        if (composite.shouldEncodeElementDefault(descriptor, 0)
            || value.image != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.image
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1)
            || value.title != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.title
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2)
            || value.description != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.description
            )
        }
        composite.endStructure(descriptor)
    }

    /**
     * Bits 0b1, 0b10 and 0b100 stand for image, title and description. Each bit is set only if its
     * key was read, even when the value read is null.
     */
    override fun deserialize(decoder: Decoder): ReferralInfoEntity {
        val dec = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var localImage: String? = null
        var localTitle: String? = null
        var localDescription: String? = null
        forwardSwitch@
        while (true) {
            // Any index above 2 falls to the else branch and throws UnknownFieldException instead
            // of being skipped.
            when (val decodeElementIndex = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE ->
                    break@forwardSwitch


                0 -> {
                    // Setting the bit before decoding records presence, so an explicit null image
                    // still counts as supplied and is not replaced by the default.
                    bitMask0 = bitMask0 or (1 shl 0)
                    localImage = dec.decodeNullableSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        String.serializer(),
                        localImage
                    )
                }

                1 -> {
                    bitMask0 = bitMask0 or (1 shl 1)
                    localTitle = dec.decodeNullableSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        String.serializer(),
                        localTitle
                    )
                }

                2 -> {
                    bitMask0 = bitMask0 or (1 shl 2)
                    localDescription = dec.decodeNullableSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        String.serializer(),
                        localDescription
                    )
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // The structure is closed before construction, and no presence check follows, because all
        // three fields fall back to defaults.
        dec.endStructure(descriptor)
        // For input with image and description but no title, bitMask0 is 0b101. Image and
        // description take the decoded values, and title comes from a default-built
        // ReferralInfoEntity, which gives null.
        return ReferralInfoEntity(
            image = if ((bitMask0 and 0b1) == 0) ReferralInfoEntity().image else localImage,
            title = if ((bitMask0 and 0b10) == 0) ReferralInfoEntity().title else localTitle,
            description = if ((bitMask0 and 0b100) == 0) {
                ReferralInfoEntity().description
            } else {
                localDescription
            }
        )
    }

    /**
     * Same order as the descriptor: image at index 0, title at 1, description at 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }
}
