/*
 * Pairs an integer key with a string label; two pairs are equal when both parts match.
 */
package crypto.data

class KeyValue(
    val key: Int,
    val value: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyValue) return false
        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, KeyValue(1, "a") hashes to 31 * 1 + 97 = 128.
        var result = key
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "KeyValue(key=$key, value=$value)"
    }
}
