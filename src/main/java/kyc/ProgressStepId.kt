package kyc

/**
 * Reordering these entries changes their ordinals and the order of values().
 */
internal enum class ProgressStepId {
    IdProof, AddressProof, Selfie, Declaration
}
