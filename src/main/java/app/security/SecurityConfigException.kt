/*
 * Plain Exception subclass that carries only the message given by the thrower.
 */
package app.security

class SecurityConfigException(
    detailMessage: String
) : Exception(detailMessage)
