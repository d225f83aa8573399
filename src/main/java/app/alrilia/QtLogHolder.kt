package app.alrilia

class QtLogHolder(log: logging.Logger3) {
    /**
     * simpleName here is always "QtLogHolder". The "" fallback only satisfies its nullable type.
     */
    val logger: logging.Logger3 = log.withTag(QtLogHolder::class.simpleName ?: "")
}
