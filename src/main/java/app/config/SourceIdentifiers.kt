package app.config

/**
 * Holds a set of source identifiers together with one timestamp.
 */
class SourceIdentifiers(val timestamp: Long, val sourceIdentifiers: Set<String>)
