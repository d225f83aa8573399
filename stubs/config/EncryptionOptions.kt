// Plain stand-in for MoEngage's internal storage-encryption option (not served here); only what the merged dispatcher cases call.
package config

class EncryptionOptions(val isEnabled: Boolean = false)
