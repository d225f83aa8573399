/*
 * Gathers small stateless helpers: string and number joins, a few Compose group calls on a given
 * Composer, a property-name lookup in Realm class metadata, and two text-style mappers. Each
 * result depends only on the arguments passed in.
 */
package app.dispatch

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import app.ui.util.emphasized
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.schema.ClassMetadata
import io.realm.kotlin.internal.schema.PropertyMetadata

object ConvertUtils {
    /**
     * input.toString() turns null into the text "null", so a null input with constant 2 gives 4 +
     * 2 = 6, and "ab" with constant 2 gives 4.
     */
    @JvmStatic
    fun stringLengthWithOffset(input: String?, constant: Int): Int =
        input.toString().length + constant

    /**
     * Long.hashCode folds the high 32 bits into the low ones, so key 5, offset 1 and constant 3
     * give (5 + 1) * 3 = 18; large products wrap as Int.
     */
    @JvmStatic
    fun scaleOffset(key: Long, offset: Int, constant: Int): Int =
        (key.hashCode() + offset) * constant

    /**
     * A Float prints in its own form, so "x", 2f and "y" give "x2.0y".
     */
    @JvmStatic
    fun concatWithFloat(prefix: String, value: Float, suffix: String): String =
        prefix + value + suffix

    @JvmStatic
    fun concatWithChar(prefix: String, middle: String, suffix: Char): String =
        prefix + middle + suffix

    /**
     * The caller's builder is changed, and the returned text holds everything in it, not only the
     * added flag and char.
     */
    @JvmStatic
    fun appendBoolAndChar(builder: StringBuilder, flag: Boolean, suffix: Char): String =
        builder.append(flag).append(suffix).toString()

    @JvmStatic
    fun buildFiveStrings(prefix: String, p1: String, p2: String, p3: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(p1).append(p2).append(p3).append(suffix)

    @JvmStatic
    fun noOpFirst() {}

    // value and factory are checked non-null through their parameter types
    @JvmStatic
    fun fetchItem(
        value: String,
        valueName: String?,
        factory: Function0<*>,
        factoryName: String?,
        composer: Composer,
        key: Int
    ): Composer {
        return composer.startRestartGroup(key)
    }

    @JvmStatic
    fun clearTwo(input: Composer) {
        input.endReplaceableGroup()
        input.endNode()
        input.endReplaceableGroup()
        input.endReplaceableGroup()
    }

    @JvmStatic
    fun noOpSecond() {}

    @JvmStatic
    fun getPropertyName(key: PropertyKey, metadata: ClassMetadata): String {
        // !! throws NullPointerException when metadata has no property for key.
        val metaData: PropertyMetadata = metadata[key]!!
        return metaData.name
    }

    /** The Compose text style of a typography entry (the theme's entries already are TextStyles). */
    fun toTextStyle(style: TextStyle): TextStyle = style

    /** The same entry in its emphasized (semi-bold) weight. */
    fun toEmphasizedTextStyle(style: TextStyle): TextStyle = style.emphasized
}
