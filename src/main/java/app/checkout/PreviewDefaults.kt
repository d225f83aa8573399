/*
 * Declares a single package-level index constant set to zero.
 */
package app.checkout

const val DefaultIndex = 0
