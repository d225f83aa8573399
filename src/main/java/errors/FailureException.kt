/*
 * Exception carrying the constructor's text as its message, with no other state.
 */
package errors

class FailureException(errorMessage: String) : Exception(errorMessage)
