/*
 * Orders packs by the wrapped comparator and breaks ties by putting packs with higher isTrending
 * values first.
 */
package ve.packs.usecase

import app.crypto.model.CryptoPackData

/**
 * Compares isTrending descending when the wrapped comparator ties.
 */
class PackFeaturedComparator(
    private val comparator: Comparator<CryptoPackData>
) : Comparator<CryptoPackData> {
    override fun compare(o1: CryptoPackData, o2: CryptoPackData): Int {
        val score = comparator.compare(o1, o2)
        return if (score == 0) compareValues(o2.isTrending, o1.isTrending) else score
    }
}
