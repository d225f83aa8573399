package kyc

/**
 * fromId matches on these ids and returns the first hit, so ids must stay unique.
 */
enum class KycType(val id: Int) {
    InHouse(1), Auto(2), Manual(3);

    companion object {
        // Unknown ids fall back to InHouse.
        fun fromId(id: Int): KycType =
            values().find { it.id == id } ?: InHouse
    }
}
