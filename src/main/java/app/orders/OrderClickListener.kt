package app.orders

/** Click on one order of a list; [item] is the order's data. */
fun interface OrderClickListener {
    fun onOrderSelected(item: Any?)
}
