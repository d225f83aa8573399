package app.config

/**
 * Pairs a count with an active flag, both fixed at construction.
 */
class ThrottleState(val count: Int, val active: Boolean)
