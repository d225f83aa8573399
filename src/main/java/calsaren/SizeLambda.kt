package calsaren

import app.tellenex.CoinListScreen
import kotlin.jvm.functions.Function0

/**
 * Returns a value derived from the captured list; kind selects the variant.
 */
class SizeLambda(
    private val kind: Int,
    private val items: List<*>,
) : Function0<Any?> {
    /**
     * Any kind other than 0 or 1 throws unless items is non-empty and its first element is a
     * KType.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> items.size
        1 -> {
            // Read and discarded; the result equals kind 0.
            CoinListScreen.sampleCoins
            items.size
        }
        else -> {
            // The element classifier kotlinx.serialization asks for when the class is an array.
            (items[0] as kotlin.reflect.KType).classifier
        }
    }
}
