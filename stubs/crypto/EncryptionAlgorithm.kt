// Plain stand-in for MoEngage's internal cipher choice (not served here); only what the merged dispatcher cases call.
package crypto

enum class EncryptionAlgorithm { AES_256_GCM }
