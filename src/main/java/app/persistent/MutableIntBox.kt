/*
 * Mutable boxed Int whose toString prints the value and its hash code in hexadecimal.
 */
package app.persistent

class MutableIntBox(@JvmField var value: Int = 0) {

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("IntRef(element = ")
        sb.append(value)
        sb.append(")@")
        sb.append(hashCode().toString(16))
        return sb.toString()
    }
}
