package ve.packs.usecase

import app.crypto.model.CryptoPackData

/**
 * Compares performance by key descending with null-safety when the wrapped comparator ties.
 */
class PackKeyComparator(
    private val comparator: Comparator<CryptoPackData>,
    private val key: String
) : Comparator<CryptoPackData> {

    override fun compare(o1: CryptoPackData, o2: CryptoPackData): Int {
        var score = comparator.compare(o1, o2)
        if (score == 0) {
            // compareValues ranks null lowest, so with reversed arguments packs missing this key
            // sort last.
            score = compareValues(o2.performanceMap[key], o1.performanceMap[key])
        }
        return score
    }
}
