package app.alrilia

class QtLogHolder(log: Y3.h_2) {
    /**
     * simpleName here is always "QtLogHolder". The "" fallback only satisfies its nullable type.
     */
    val logger: Y3.h_2 = log.c(QtLogHolder::class.simpleName ?: "")
}
