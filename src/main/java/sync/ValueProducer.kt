/*
 * Named no-argument function type returning T, usable wherever a () -> T is expected.
 */
package sync

interface ValueProducer<T> : () -> T
