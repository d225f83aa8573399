/*
 * Tells an install apart from an update; these are the only two cases.
 */
package app.session

internal enum class UpdateType { INSTALL, UPDATE }
