package bson


abstract class BsonNumber(val number: Number) : BsonValue() {

    /**
     * These follow Number's conversions: toInt and toLong truncate fractions, so 3.9 gives 3, and
     * may lose range silently.
     */
    fun asDouble(): Double {
        return this.number.toDouble()
    }

    fun asInt(): Int {
        return number.toInt()
    }

    fun asLong(): Long {
        return number.toLong()
    }
}
