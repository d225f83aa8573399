// Plain stand-in for MoEngage's internal feature config (not served here); only what the merged dispatcher cases call.
package config

class EncryptionSettings(val security: EncryptionOptions = EncryptionOptions())
