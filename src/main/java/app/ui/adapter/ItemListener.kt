/*
 * Single-method callback that receives one item of type T.
 */
package app.ui.adapter

interface ItemListener<T> {
    fun onItem(item: T)
}
