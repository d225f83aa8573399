/*
 * Takes no arguments, so every instance carries the same fixed message.
 */
package app.security

class SecurityModuleMissingException: Exception("Security Module Not integrated")
