/*
 * Case helpers that act only on ASCII letters and leave every other character as it is.
 */
package app.text

fun String.toAsciiLowerCase(): String {
    val buffer = StringBuilder(length)
    for (i in 0..lastIndex) {
        val char = get(i)
        // Only A to Z are lowered, so "ÀB" becomes "Àb".
        val ch = if (char in 'A'..'Z') {
            char.lowercaseChar()
        } else {
            char
        }
        buffer.append(ch)
    }
    return buffer.toString()
}
fun String.capitalize(): String {
    if (isEmpty()) return this
    val first = get(0)
    // An initial "é" or digit is not in a..z, so the string comes back as it was.
    return if (first in 'a'..'z') {
        StringBuilder(length).apply {
            append(Character.toUpperCase(first))
            append(this@capitalize, 1, this@capitalize.length)
        }.toString()
    } else {
        this
    }
}

fun String.isUpperCaseAt(index: Int): Boolean {
    val value = get(index)
    // Codes 65..90 are A to Z; an index outside the string makes get throw.
    return value.code in 65..90
}
