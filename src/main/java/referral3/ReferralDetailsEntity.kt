/*
 * Converts a referral-details payload of fourteen nullable properties to and from any
 * kotlinx.serialization format, through a GeneratedSerializer object nested in the class. The
 * descriptor fixes each property's element name and index. childSerializers lists the element
 * serializers in that same index order, and serialize and deserialize both use indices 0 to 13
 * against the descriptor. Nested FAQ and info objects go through their own serializer objects,
 * while the learning, structure and user-referral objects go through their classes' serializer()
 * functions. Every element is required on input even though each value may be null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package referral3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The annotation points lookups of this class's serializer at the nested object. None of the
 * properties has a default, so code building an instance must pass all fourteen, just as
 * deserialize does.
 */
@Serializable(with = ReferralDetailsEntity.ReferralDetailsEntitySerializer::class)
internal data class ReferralDetailsEntity(
    val currencyCode: String?,
    val currencyPrecision: Int?,
    val maxReferralEarning: Int?,
    val referralToolbarTitle: String?,
    val bannerImgUrl: String?,
    val carousel: List<String>?,
    val learning: LearningEntity?,
    val referralStructure: ReferralStructureEntity?,
    val referralFaqs: List<ReferralFaqEntity>?,
    val tncUrl: String?,
    val userReferral: UserReferralEntity?,
    val consentGiven: Boolean?,
    val referralInfo: ReferralInfoEntity?,
    val referralBannerTitle: String?
) {
    /**
     * Opting in to InternalSerializationApi is what permits implementing GeneratedSerializer and
     * constructing a PluginGeneratedSerialDescriptor here.
     */
    @OptIn(InternalSerializationApi::class)
    object ReferralDetailsEntitySerializer : GeneratedSerializer<ReferralDetailsEntity> {
        /**
         * Built once and shared by childSerializers, serialize and deserialize, so all three use
         * the same list serializer for the carousel element at index 5.
         */
        private val listOfStrings = ListSerializer(String.serializer())
        /**
         * Wraps the FAQ serializer object, so each item of the list at index 8 follows
         * ReferralFaqEntitySerializer's rules, under which both of its fields are optional.
         */
        private val listOfFaqs = ListSerializer(ReferralFaqEntitySerializer)

        /**
         * The class has no type parameters, so there are no argument serializers to report.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return emptyArray()
        }

        /**
         * Formats identify this type by the serial name string. The addElement calls assign
         * indices 0 to 13 in call order, and the false flag marks each element as not optional.
         * Reordering these calls would put the indices out of step with serialize, deserialize and
         * childSerializers.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.ralrevik.core.feature.referral.network.response.referralDetails.ReferralDetailsEntity",
                this,
                /* elementsCount = */ 14
            ).apply {
                /* currencyCode */addElement("currencyCode", false)
                /* currencyPrecision */addElement("currencyPrecision", false)
                /* maxReferralEarning */addElement("maxReferralEarning", false)
                /* referralToolbarTitle */addElement("referralToolbarTitle", false)
                /* bannerImgUrl */addElement("bannerImgUrl", false)
                /* carousel */addElement("carousel", false)
                /* learning */addElement("learning", false)
                /* referralStructure */addElement("referralStructure", false)
                /* referralFaqs */addElement("referralFaqs", false)
                /* tncUrl */addElement("tncUrl", false)
                /* userReferral */addElement("userReferral", false)
                /* consentGiven */addElement("consentGiven", false)
                /* referralInfo */addElement(
                    "referralInfo",
                    false
                )
                /* referralBannerTitle */addElement("referralBannerTitle", false)
            }

        /**
         * Each entry's position must match its descriptor index: entry 5 is the nullable string
         * list for carousel, entry 8 the nullable FAQ list, and entry 12 the nullable info
         * serializer.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                String.serializer().nullable,
                Int.serializer().nullable,
                Int.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                listOfStrings.nullable,
                LearningEntity.serializer().nullable,
                ReferralStructureEntity.serializer().nullable,
                listOfFaqs.nullable,
                String.serializer().nullable,
                UserReferralEntity.serializer().nullable,
                Boolean.serializer().nullable,
                ReferralInfoEntitySerializer.nullable,
                String.serializer().nullable
            )
        }

        /**
         * Every property goes to the encoder in index order, with no default check. Unlike the FAQ
         * and info serializers, a null property is not skipped here but is passed on as a null
         * element, and the format decides how to write it.
         */
        override fun serialize(encoder: Encoder, value: ReferralDetailsEntity) {
            // The element writes must sit between beginStructure and endStructure, because the
            // composite encoder is only meant to be used between those two calls.
            val composite = encoder.beginStructure(descriptor)
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.currencyCode)
            composite.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.currencyPrecision)
            composite.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.maxReferralEarning)
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.referralToolbarTitle)
            composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.bannerImgUrl)
            // The nullable variant of the call deals with a null value itself, so the shared list
            // serializer only ever receives a non-null list.
            composite.encodeNullableSerializableElement(descriptor, 5, listOfStrings, value.carousel)
            composite.encodeNullableSerializableElement(descriptor, 6, LearningEntity.serializer(), value.learning)
            composite.encodeNullableSerializableElement(
                descriptor,
                7,
                ReferralStructureEntity.serializer(),
                value.referralStructure
            )
            composite.encodeNullableSerializableElement(descriptor, 8, listOfFaqs, value.referralFaqs)
            composite.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.tncUrl)
            composite.encodeNullableSerializableElement(
                descriptor,
                10,
                UserReferralEntity.serializer(),
                value.userReferral
            )
            composite.encodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), value.consentGiven)
            // The info object goes through its serializer object directly, so that serializer's
            // per-field default check applies inside this element.
            composite.encodeNullableSerializableElement(descriptor, 12, ReferralInfoEntitySerializer, value.referralInfo)
            composite.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.referralBannerTitle)
            composite.endStructure(descriptor)
        }

        /**
         * Elements are read in whatever order the decoder reports them. Each index seen is
         * recorded in a bit mask, and only after the structure is closed does the code check that
         * all fourteen bits are set before building the entity. An element that is present with a
         * null value counts as seen, so explicit nulls pass, while an absent key fails.
         */
        override fun deserialize(decoder: Decoder): ReferralDetailsEntity {
            val dec = decoder.beginStructure(descriptor)
            // Bit i is set once element i has been read. All fourteen elements fit in the low bits
            // of one Int, so a single mask covers them.
            var bitMask0 = 0
            // Each local starts as null and changes only when its element is read. These starting
            // nulls never reach the result on their own, because a missing element throws before
            // construction.
            var localCurrencyCode: String? = null
            var localCurrencyPrecision: Int? = null
            var localMaxReferralEarning: Int? = null
            var localReferralToolbarTitle: String? = null
            var localBannerImgUrl: String? = null
            var localCarousel: List<String>? = null
            var localLearning: LearningEntity? = null
            var localReferralStructure: ReferralStructureEntity? = null
            var localReferralFaqs: List<ReferralFaqEntity>? = null
            var localTncUrl: String? = null
            var localUserReferral: UserReferralEntity? = null
            var localConsentGiven: Boolean? = null
            var localReferralInfo: ReferralInfoEntity? = null
            var localReferralBannerTitle: String? = null

            forwardSwitch@
            while (true) {
                // decodeElementIndex returns the descriptor index of the next element, or
                // DECODE_DONE when the structure ends. Any other index outside 0 to 13 falls to
                // the else branch and throws UnknownFieldException.
                when (val decodeElementIndex = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE ->
                        break@forwardSwitch

                    0 -> {
                        // Setting the bit records that the key was present. The value decoded next
                        // may still be null.
                        bitMask0 = bitMask0 or (1 shl 0)
                        // The current local is passed as the previous value. If the same key
                        // appears twice, the result of the later decode is what is stored.
                        localCurrencyCode = dec.decodeNullableSerializableElement(
                            descriptor,
                            decodeElementIndex,
                            String.serializer(),
                            localCurrencyCode
                        )
                    }

                    1 -> {
                        bitMask0 = bitMask0 or (1 shl 1)
                        localCurrencyPrecision = dec.decodeNullableSerializableElement(
                            descriptor,
                            decodeElementIndex,
                            Int.serializer(),
                            localCurrencyPrecision
                        )
                    }

                    2 -> {
                        bitMask0 = bitMask0 or (1 shl 2)
                        localMaxReferralEarning = dec.decodeNullableSerializableElement(
                            descriptor,
                            decodeElementIndex,
                            Int.serializer(),
                            localMaxReferralEarning
                        )
                    }

                    3 -> {
                        bitMask0 = bitMask0 or (1 shl 3)
                        localReferralToolbarTitle = dec.decodeNullableSerializableElement(
                            descriptor,
                            decodeElementIndex,
                            String.serializer(),
                            localReferralToolbarTitle
                        )
                    }

                    4 -> {
                        bitMask0 = bitMask0 or (1 shl 4)
                        localBannerImgUrl = dec.decodeNullableSerializableElement(
                            descriptor,
                            decodeElementIndex,
                            String.serializer(),
                            localBannerImgUrl
                        )
                    }

                    5 -> {
                        bitMask0 = bitMask0 or (1 shl 5)
                        localCarousel = dec.decodeNullableSerializableElement(
                            descriptor,
                            decodeElementIndex,
                            listOfStrings,
                            localCarousel
                        )
                    }

                    6 -> {
                        bitMask0 = bitMask0 or (1 shl 6)
                        localLearning = dec.decodeNullableSerializableElement(
                            descriptor,
                            decodeElementIndex,
                            LearningEntity.serializer(),
                            localLearning
                        )
                    }

                    7 -> {
                        bitMask0 = bitMask0 or (1 shl 7)
                        localReferralStructure = dec.decodeNullableSerializableElement(
                            descriptor,
                            decodeElementIndex,
                            ReferralStructureEntity.serializer(),
                            localReferralStructure
                        )
                    }

                    8 -> {
                        bitMask0 = bitMask0 or (1 shl 8)
                        // Each FAQ item is decoded by ReferralFaqEntitySerializer, so an item may
                        // leave out title or description even though the referralFaqs key itself
                        // is required.
                        localReferralFaqs = dec.decodeNullableSerializableElement(
                            descriptor,
                            decodeElementIndex,
                            listOfFaqs,
                            localReferralFaqs
                        )
                    }

                    9 -> {
                        bitMask0 = bitMask0 or (1 shl 9)
                        localTncUrl = dec.decodeNullableSerializableElement(
                            descriptor,
                            decodeElementIndex,
                            String.serializer(),
                            localTncUrl
                        )
                    }

                    10 -> {
                        bitMask0 = bitMask0 or (1 shl 10)
                        localUserReferral = dec.decodeNullableSerializableElement(
                            descriptor,
                            decodeElementIndex,
                            UserReferralEntity.serializer(),
                            localUserReferral
                        )
                    }

                    11 -> {
                        bitMask0 = bitMask0 or (1 shl 11)
                        localConsentGiven = dec.decodeNullableSerializableElement(
                            descriptor,
                            decodeElementIndex,
                            Boolean.serializer(),
                            localConsentGiven
                        )
                    }

                    12 -> {
                        bitMask0 = bitMask0 or (1 shl 12)
                        // The info object may likewise leave out any of its three fields; only the
                        // referralInfo key itself has to be present.
                        localReferralInfo = dec.decodeNullableSerializableElement(
                            descriptor,
                            decodeElementIndex,
                            ReferralInfoEntitySerializer,
                            localReferralInfo
                        )
                    }

                    13 -> {
                        bitMask0 = bitMask0 or (1 shl 13)
                        localReferralBannerTitle = dec.decodeNullableSerializableElement(
                            descriptor,
                            decodeElementIndex,
                            String.serializer(),
                            localReferralBannerTitle
                        )
                    }

                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }

            // The structure is closed before the presence check, so the check runs only after the
            // loop has seen DECODE_DONE.
            dec.endStructure(descriptor)
            // every one of the 14 elements is required
            if ((bitMask0 and 0x3fff) != 0x3fff) {
                // 0x3fff has the low fourteen bits set. If the input lacks only tncUrl (index 9),
                // the mask is 0x3fff minus 0x200, which is 0x3dff, so the check fails.
                // throwMissingFieldException then builds its error from the unset bits and the
                // descriptor's element names.
                throwMissingFieldException(bitMask0, 0x3fff, descriptor)
            }
            // This is reached only when all fourteen elements were seen. Each property takes its
            // decoded value, which is null wherever the input held null.
            return ReferralDetailsEntity(
                currencyCode = localCurrencyCode,
                currencyPrecision = localCurrencyPrecision,
                maxReferralEarning = localMaxReferralEarning,
                referralToolbarTitle = localReferralToolbarTitle,
                bannerImgUrl = localBannerImgUrl,
                carousel = localCarousel,
                learning = localLearning,
                referralStructure = localReferralStructure,
                referralFaqs = localReferralFaqs,
                tncUrl = localTncUrl,
                userReferral = localUserReferral,
                consentGiven = localConsentGiven,
                referralInfo = localReferralInfo,
                referralBannerTitle = localReferralBannerTitle
            )
        }
    }

    companion object {
        /**
         * Returns the nested object, so ReferralDetailsEntity.serializer() can be passed to a
         * format's encode and decode calls the same way as for any serializable class.
         */
        fun serializer() = ReferralDetailsEntitySerializer
    }
}
