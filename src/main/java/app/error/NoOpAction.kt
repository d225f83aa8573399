package app.error

/**
 * A handler that does nothing: the default for optional actions. [id] is the case number callers
 * pass; every case does nothing.
 */
class NoOpAction(val id: Int = 0) : () -> Unit {
    override fun invoke() = Unit

    /** The shared instance, as callers read it without arguments. */
    companion object : () -> Unit {
        override fun invoke() = Unit
    }
}
