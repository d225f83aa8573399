/*
 * Plain Exception subclass whose message is whatever the thrower passes in.
 */
package app.security

class SecurityKeyException(
   detailMessage: String
) : Exception(detailMessage)
