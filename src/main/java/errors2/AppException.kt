/*
 * Defines an exception that carries only a message and no cause.
 */
package errors2

class AppException(message: String) : Exception(message)
