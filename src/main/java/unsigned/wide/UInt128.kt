/*
 * Holds a 128-bit unsigned value as two Longs, each read as an unsigned 64-bit half, and converts
 * it to and from decimal text in base 10^9. toString divides by 10^9 again and again with div1e9
 * and prepends each nine-digit group. Parser does the reverse: it folds nine-digit chunks into a
 * running total with mul1e9 and plus.
 */
package unsigned.wide

/**
 * A 128-bit unsigned integer composed of two 64-bit [high] and [low] parts.
 *
 * @constructor [high] 64-bit most significant portion
 * @constructor [low] 64-bit least significant portion
 */
public class UInt128(
    public val high: Long,
    public val low: Long,
) : Comparable<UInt128> {
    /**
     * Flipping the sign bit makes signed comparison follow unsigned order, so high = -1 (2^64-1)
     * ranks above every other high; low decides only when the highs are equal.
     */
    override fun compareTo(other: UInt128): Int {
        return (high xor Long.MIN_VALUE).compareTo(other.high xor Long.MIN_VALUE)
            .takeIf { it != 0 }
            ?: (low xor Long.MIN_VALUE).compareTo(other.low xor Long.MIN_VALUE)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UInt128

        if (high != other.high) return false
        return low == other.low
    }

    override fun hashCode(): Int {
        return 31 * high.hashCode() + low.hashCode()
    }

    /**
     * Example: 1000000005 divides into remainder 5 and quotient 1, giving "1" + "000000005". Zero
     * returns "0" on the first pass.
     */
    override fun toString(): String {
        var value = this
        var sb: StringBuilder? = null
        while (true) {
            val (quotient, remainder) = value.div1e9()

            val digitsString = remainder.toLong().and(0xffff_ffffL)
                .toString()

            value = quotient
            if (value == ZERO) {
                return sb?.insert(0, digitsString)?.toString() ?: digitsString
            }
            // Every group below the most significant one is zero-padded to nine digits
            val builder = sb ?: StringBuilder(38).also { sb = it }
            builder.insert(0, digitsString)
            builder.insert(0, "0".repeat(9 - digitsString.length))
        }
    }

    internal object Parser {
        internal fun parse(startString: String): UInt128 {
            require(startString.isNotEmpty())
            var res = ZERO
            var input = startString
            // Leading zeros are stripped so the chunk split counts only significant digits; an
            // all-zero string returns ZERO.
            if (startString[0] == '0') {
                if (startString.length == 1) {
                    return res
                }
                input = Regex("^0+").replaceFirst(startString, "")
                if (input.isEmpty()) {
                    return res
                }
            }
            do {
                // The first chunk takes the leftover digits so that every later chunk has exactly nine
                val currentStrSize = (input.length % 9).takeIf { it != 0 } ?: 9
                val current = input.substring(0, currentStrSize)
                val currentParsed = current.toUInt()
                // For "1234567890123" the chunks are "1234" then "567890123", so the total becomes
                // 1234 and then 1234*10^9+567890123.
                val next = res.mul1e9() + UInt128(0, currentParsed.toLong())
                // A total below the previous one means the arithmetic wrapped past 2^128, and
                // require then throws IllegalArgumentException.
                require(next >= res)
                res = next
                input = input.substring(currentStrSize)
            } while (input.isNotEmpty())
            return res
        }
    }

    /**
     * The remainder is below 10^9, so it fits in a non-negative Int; toString destructures this
     * class through its data-class component functions.
     */
    private data class DivisionResult(val quotient: UInt128, val remainder: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DivisionResult) return false

            if (quotient != other.quotient) return false
            if (remainder != other.remainder) return false

            return true
        }

        override fun hashCode(): Int {
            return 31 * quotient.hashCode() + remainder.hashCode()
        }

        override fun toString(): String {
            return "DivisionResult(quotient=$quotient, remainder=${
                remainder.toLong().and(0xffff_ffffL)
            })"
        }
    }

    // Long division by 10^9, one 32-bit limb at a time from the most significant one
    private fun div1e9(): DivisionResult {
        if (high == 0L && low == 0L) {
            return DivisionResult(ZERO, 0)
        }
        val divisor = 1_000_000_000uL
        val a = (high ushr 32).toULong()
        val b = (high and 0xffffffffL).toULong()
        val c = (low ushr 32).toULong()
        val d = (low and 0xffffffffL).toULong()
        // Each remainder is below 10^9 < 2^30, so (rem shl 32) plus the next limb stays below
        // 2^62, and every partial quotient fits in 32 bits.
        val tqa = (a / divisor) and 0xffffffffuL
        val rema = a % divisor
        val nb = (rema shl 32) + b
        val tqb = (nb / divisor) and 0xffffffffuL
        val remb = nb % divisor
        val nc = (remb shl 32) + c
        val tqc = (nc / divisor) and 0xffffffffuL
        val remc = nc % divisor
        val nd = (remc shl 32) + d
        val tqd = (nd / divisor) and 0xffffffffuL
        val remd = nd % divisor

        return DivisionResult(
            quotient = UInt128(
                high = ((tqa shl 32) + tqb).toLong(),
                low = ((tqc shl 32) + tqd).toLong(),
            ),
            remainder = remd.toInt(),
        )
    }

    // Multiplies by 10^9 limb by limb, carrying the upper 32 bits of each partial product
    private fun mul1e9(): UInt128 {
        // Each 32-bit limb times 10^9 is below 2^62, which leaves room to add the carry; bits of f
        // above 32 are dropped, so the product wraps modulo 2^128.
        val a = (low and 0xffffffffL).toULong() * 1_000_000_000uL
        val b = (low ushr 32).toULong() * 1_000_000_000uL + (a shr 32)
        val c = (high and 0xffffffffL).toULong() * 1_000_000_000uL + (b shr 32)
        val d = (b shl 32) + (a and 0xffffffffuL)
        val f = (high ushr 32).toULong() * 1_000_000_000uL + (c shr 32)
        val high = (f shl 32) + (c and 0xffffffffuL)
        return UInt128(
            high = high.toLong(),
            low = d.toLong(),
        )
    }

    private operator fun plus(other: UInt128): UInt128 {
        // An unsigned low sum that ends up below this.low has wrapped. For example, a low of -1
        // (2^64-1) plus 1 gives 0, so 1 is carried into high.
        val low = this.low + other.low
        val high = this.high +
                other.high +
                (if (low xor Long.MIN_VALUE < this.low xor Long.MIN_VALUE) 1 else 0)
        return UInt128(high, low)
    }

    public companion object {
        /**
         * The parser starts its total from ZERO, and toString stops once the quotient equals it.
         */
        public val ZERO: UInt128 = UInt128(0, 0)
    }
}
