/*
 * Forwards data set change notifications to a single lambda after the base handler runs.
 */
package app.dots

import android.database.DataSetObserver

class DataSetObserverAdapter(private val onChanged: () -> Unit) : DataSetObserver() {
    override fun onChanged() {
        super.onChanged()
        onChanged.invoke()
    }
}
