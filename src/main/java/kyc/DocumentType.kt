/*
 * Maps type strings to document kinds, falling back to Other.
 */
package kyc

enum class DocumentType(val type: String) {
    IdDocument("iddocument"),
    AddressProof("addressproof"),
    Selfie("selfie"),
    Other("");

    companion object {
        fun fromType(type: String): DocumentType {
            // Lowercasing first makes matching case-insensitive, so "SELFIE" resolves to Selfie.
            val normalizedType = type.lowercase()
            return entries.firstOrNull { it.type == normalizedType } ?: Other
        }
    }
}
