/*
 * Orders packs with higher isNew values first; it is the base of the sorting chain.
 */
package ve.packs.usecase

import app.crypto.model.CryptoPackData

/**
 * Sorts by isNew descending.
 */
class PackRankComparator : Comparator<CryptoPackData> {
    override fun compare(o1: CryptoPackData, o2: CryptoPackData): Int {
        return compareValues(o2.isNew, o1.isNew)
    }
}
