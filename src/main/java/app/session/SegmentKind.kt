/*
 * Enumeration with a single constant, so every value is SEGMENT.
 */
package app.session

internal enum class SegmentKind { SEGMENT }
