/*
 * Empty singleton that serves as the receiver for the defaultInstance() extension.
 */
package app.core2

object SharedInstance
