package app.persistent

/**
 * keys are sorted ascending, with values in matching positions. size gives the number of entries.
 */
class PersistentNode(val size: Int, val keys: LongArray, val values: Array<Any?>) {

    // Returns the index of the entry that has 'key', or a negative value if
    // there is no such entry.
    fun indexOfKey(key: Long): Int {
        if (size == 0) return -1
        if (size == 1) {
            return if (keys[0] == key) 0 else if (keys[0] > key) -2 else -1
        }

        var low = 0
        var high = size - 1

        while (low <= high) {
            // The unsigned shift keeps mid correct even if low + high overflows Int.
            val mid = (low + high).ushr(1)
            val midVal = keys[mid]

            when {
                midVal < key -> low = mid + 1
                midVal > key -> high = mid - 1
                else -> return mid  // key found
            }
        }
        // Returns -(insertion point + 1). Keys [2, 5, 9] and key 6 give -3.
        return -(low + 1)  // key not found.
    }

    // Inserts an entry with 'key' and 'value' and drops entries whose value is null.
    // A new node is returned and the old node is unchanged.
    fun insertEntry(key: Long, value: Any?): PersistentNode {
        // Null values are counted out, so the new node holds only non-null entries plus the new
        // one.
        var valueSize = 0;
        for (item in values) {
            if (item != null) {
                valueSize++
            }
        }
        val newSize = valueSize + 1
        val keys = LongArray(newSize)
        val values: Array<Any?> = arrayOfNulls(newSize)
        var index = 0
        var i = 0
        if (newSize > 1) {
            while (index < newSize && i < this.size) {
                val nKey = this.keys[i]
                val nValue = this.values[i]
                // The new entry goes before the first larger key. The rest are then copied by the
                // loop below.
                if (nKey > key) {
                    keys[index] = key
                    values[index] = value
                    index++
                    break
                }

                if (nValue != null) {
                    keys[index] = nKey
                    values[index] = nValue
                    index++
                }
                i++
            }

            // No larger key was found, so the new entry goes last. Keys [1, 4, 7] with values [a,
            // null, c] and key 5 give [1, 5, 7].
            if (i == this.size) {
                keys[newSize - 1] = key
                values[newSize - 1] = value
            } else {
                while (index < newSize) {
                    val nKey = this.keys[i]
                    val nValue = this.values[i]
                    if (nValue != null) {
                        keys[index] = nKey
                        values[index] = nValue
                        index++
                    }
                    i++
                }
            }
        } else {
            keys[0] = key
            values[0] = value
        }

        return PersistentNode(size = newSize, keys = keys, values = values)
    }
}
