/*
 * Names the four progress steps, from ID proof to declaration.
 */
package kyc

enum class ProgressStepId {
    IdProof, AddressProof, Selfie, Declaration
}
