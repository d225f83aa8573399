/*
 * Plain Exception subclass whose message is the supplied error text.
 */
package errors

class StatusException(errorMessage: String) : Exception(errorMessage)
