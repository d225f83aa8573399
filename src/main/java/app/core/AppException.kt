/*
 * Extends Throwable directly, so catch blocks for Exception skip it.
 */
package app.core

class AppException(errorMessage: String) : Throwable(errorMessage)
