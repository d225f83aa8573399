/*
 * Converts a wallet balance record with eleven optional, nullable fields to and from
 * kotlinx.serialization formats through a hand-written GeneratedSerializer. The descriptor gives
 * each property its serial name, mostly snake_case such as balance_satoshi for balanceSatoshi, and
 * fixes the index that childSerializers, deserialize and serialize all switch on, so the four must
 * stay aligned. Decoding starts every field at null and fills only the keys present; encoding
 * leaves null fields out unless the format encodes defaults. The file-level suppress and opt-in
 * allow use of serializers that kotlinx.serialization keeps internal.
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
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Points lookups of this class's serializer at the Serializer object below, which is where the
 * snake_case element names come from.
 */
@Serializable(with = WalletBalanceResponse.Serializer::class)
data class WalletBalanceResponse(
    val balance: Double? = null,

    val balanceSatoshi: Double? = null,

    val currency: String? = null,

    val isVirtual: Boolean? = null,

    val lastUpdated: Long? = null,

    val lendingBalance: Double? = null,

    val lendingBalanceSatoshi: Double? = null,

    val packBalance: Double? = null,

    val packBalanceSatoshi: Double? = null,

    val pendingTradeBalance: Double? = null,

    val pendingTradeBalanceSatoshi: Double? = null
) {
    companion object {
        /**
         * Returns the single Serializer object, so this call and the annotation resolve to the
         * same instance.
         */
        fun serializer(): Serializer {
            return WalletBalanceResponse.Serializer
        }
    }

    /**
     * As a GeneratedSerializer it gives formats childSerializers and typeParametersSerializers
     * besides plain encode and decode.
     */
    object Serializer : GeneratedSerializer<WalletBalanceResponse> {
        /**
         * The count 11 sizes the descriptor and matches the eleven addElement calls; each true
         * marks the element optional so its key may be absent from the input.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.ralrevik.core.feature.wallet.response.WalletBalanceResponse", this, 11).apply {
                addElement("balance", true)
                // Serial names differ from property names here: input key balance_satoshi fills
                // balanceSatoshi, and a key spelled balanceSatoshi would not match this element.
                addElement("balance_satoshi", true)
                addElement("currency", true)
                // Unlike its snake_case neighbours, this name has no underscore and equals the
                // property name.
                addElement("isVirtual", true)
                // last_updated is the only Long element; every other numeric element is a Double.
                addElement("last_updated", true)
                addElement("lending_balance", true)
                addElement("lending_balance_satoshi", true)
                addElement("pack_balance", true)
                addElement("pack_balance_satoshi", true)
                addElement("pending_trade_balance", true)
                addElement("pending_trade_balance_satoshi", true)
            }

        /**
         * Order follows the descriptor: index 2 is the String, 3 the Boolean, 4 the Long, and
         * every other index a Double, all wrapped with nullable.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            val doubleSerializer = DoubleSerializer
            return arrayOf(doubleSerializer.nullable,
                doubleSerializer.nullable,
                StringSerializer.nullable,
                BooleanSerializer.nullable,
                LongSerializer.nullable,
                doubleSerializer.nullable,
                doubleSerializer.nullable,
                doubleSerializer.nullable,
                doubleSerializer.nullable,
                doubleSerializer.nullable,
                doubleSerializer.nullable)
        }

        /**
         * Locals are declared in reverse order, which does not matter since each is bound by index
         * in the when below.
         */
        override fun deserialize(decoder: Decoder): WalletBalanceResponse {
            var pendingTradeBalanceSatoshi: Double? = null
            var pendingTradeBalance: Double? = null
            var packBalanceSatoshi: Double? = null
            var packBalance: Double? = null
            var lendingBalanceSatoshi: Double? = null
            var lendingBalance: Double? = null
            var lastUpdated: Long? = null
            var isVirtual: Boolean? = null
            var currency: String? = null
            var balanceSatoshi: Double? = null
            var balance: Double? = null
            val descriptor = descriptor
            val input = decoder.beginStructure(descriptor)
            input.decodeSequentially()
            var decoding: Boolean = true
            // Reads keys in whatever order the input has them until DECODE_DONE; a repeated key
            // replaces the earlier value since each branch reassigns its local.
            while (decoding) {
                val index = input.decodeElementIndex(this.descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    // A JSON key balance with value 12 reaches index 0 and is stored as 12.0; a
                    // null token yields null without calling DoubleSerializer.
                    0 -> balance= input.decodeNullableSerializableElement(descriptor,
                        0, DoubleSerializer
                        , balance
                    ) as Double?
                    1 -> balanceSatoshi= input.decodeNullableSerializableElement(descriptor,
                        1, DoubleSerializer
                        , balanceSatoshi
                    ) as Double?
                    2 -> currency= input.decodeNullableSerializableElement(descriptor,
                        2, StringSerializer
                        , currency
                    ) as String?
                    3 -> isVirtual= input.decodeNullableSerializableElement(descriptor,
                        3, BooleanSerializer
                        , isVirtual
                    ) as Boolean?
                    4 -> lastUpdated= input.decodeNullableSerializableElement(descriptor,
                        4, LongSerializer
                        , lastUpdated
                    ) as Long?
                    5 -> lendingBalance= input.decodeNullableSerializableElement(descriptor,
                        5, DoubleSerializer
                        , lendingBalance
                    ) as Double?
                    6 -> lendingBalanceSatoshi= input.decodeNullableSerializableElement(descriptor,
                        6, DoubleSerializer
                        , lendingBalanceSatoshi
                    ) as Double?
                    7 -> packBalance= input.decodeNullableSerializableElement(descriptor,
                        7, DoubleSerializer
                        , packBalance
                    ) as Double?
                    8 -> packBalanceSatoshi= input.decodeNullableSerializableElement(descriptor,
                        8, DoubleSerializer
                        , packBalanceSatoshi
                    ) as Double?
                    9 -> pendingTradeBalance= input.decodeNullableSerializableElement(descriptor,
                        9, DoubleSerializer
                        , pendingTradeBalance
                    ) as Double?
                    10 -> pendingTradeBalanceSatoshi= input.decodeNullableSerializableElement(descriptor,
                        10, DoubleSerializer
                        , pendingTradeBalanceSatoshi
                    ) as Double?
                    else -> throw UnknownFieldException(index)
                }
            }
            // Must run after the loop so the decoder consumes the end of the structure before
            // returning.
            input.endStructure(descriptor)
            // Keys absent from the input stay null, so {"currency":"USD"} gives currency = "USD"
            // and ten null fields.
            return WalletBalanceResponse(
                balance = balance,
                balanceSatoshi = balanceSatoshi,
                currency = currency,
                isVirtual = isVirtual,
                lastUpdated = lastUpdated,
                lendingBalance = lendingBalance,
                lendingBalanceSatoshi = lendingBalanceSatoshi,
                packBalance = packBalance,
                packBalanceSatoshi = packBalanceSatoshi,
                pendingTradeBalance = pendingTradeBalance,
                pendingTradeBalanceSatoshi = pendingTradeBalanceSatoshi
            )
        }
        /**
         * Writes elements in index order, each only when non-null or when the format asks for
         * defaults; with defaults off, a value whose only non-null field is lastUpdated = 100 is
         * written as just the last_updated element.
         */
        override fun serialize(
            encoder: Encoder,
            value: WalletBalanceResponse
        ) {
            val descriptor = descriptor
            val output = encoder.beginStructure(descriptor)
            val companion = WalletBalanceResponse.Companion
            // Null fields are written only when the format asks for default values
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.balance != null) output.encodeNullableSerializableElement(descriptor, 0, DoubleSerializer, value.balance)
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.balanceSatoshi != null) output.encodeNullableSerializableElement(descriptor, 1, DoubleSerializer, value.balanceSatoshi)
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.currency != null) output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.currency)
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.isVirtual != null) output.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, value.isVirtual)
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.lastUpdated != null) output.encodeNullableSerializableElement(descriptor, 4, LongSerializer, value.lastUpdated)
            if (output.shouldEncodeElementDefault(descriptor, 5) || value.lendingBalance != null) output.encodeNullableSerializableElement(descriptor, 5, DoubleSerializer, value.lendingBalance)
            if (output.shouldEncodeElementDefault(descriptor, 6) || value.lendingBalanceSatoshi != null) output.encodeNullableSerializableElement(descriptor, 6, DoubleSerializer, value.lendingBalanceSatoshi)
            if (output.shouldEncodeElementDefault(descriptor, 7) || value.packBalance != null) output.encodeNullableSerializableElement(descriptor, 7, DoubleSerializer, value.packBalance)
            if (output.shouldEncodeElementDefault(descriptor, 8) || value.packBalanceSatoshi != null) output.encodeNullableSerializableElement(descriptor, 8, DoubleSerializer, value.packBalanceSatoshi)
            if (output.shouldEncodeElementDefault(descriptor, 9) || value.pendingTradeBalance != null) output.encodeNullableSerializableElement(descriptor, 9, DoubleSerializer, value.pendingTradeBalance)
            if (output.shouldEncodeElementDefault(descriptor, 10) || value.pendingTradeBalanceSatoshi != null) output.encodeNullableSerializableElement(descriptor, 10, DoubleSerializer, value.pendingTradeBalanceSatoshi)
            output.endStructure(descriptor)
        }
        /**
         * The class has no type parameters, so this array is empty.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    }
}
