/*
 * Exception whose detail message is the text given to its constructor.
 */
package errors

class ErrorMessageException(errorMessage: String) : Exception(errorMessage)
