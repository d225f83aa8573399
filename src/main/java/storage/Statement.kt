package storage

/** A prepared statement; [execute] runs it and returns its result. */
fun interface Statement {
    fun execute(): Any?
}
