package lazy

/**
 * What `app.trading.ValueInvoker` reads: a held value (its kind 0) and a check (its other kinds
 * answer the check negated).
 */
interface LazyListState {
    fun getValue(): Any?

    fun test(): Boolean
}
