package app.config

/**
 * Nothing here orders minVersion and maxVersion; whiteListedOems is held as given.
 */
class OemWhitelist(val minVersion: Long, val maxVersion: Long, val whiteListedOems: Set<String>)
