package app.provider

/** Supplies one value on request; DeferredValueProvider asks the first of a list. */
fun interface ItemProvider {
    fun provide(): Any?
}
