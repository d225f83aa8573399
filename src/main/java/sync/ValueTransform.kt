/*
 * Named function type from P to R, usable wherever a (P) -> R is expected.
 */
package sync

interface ValueTransform<P, R> : (P) -> R
