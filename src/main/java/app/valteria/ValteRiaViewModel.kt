/*
 * Observable state for the statement screen, holding date display strings, loading flags cleared
 * by the response callbacks, and the hasSelectedTypes flag set by StatementTypeClickListener.
 */
package app.valteria

import androidx.databinding.ObservableField
import app.portfolio.ui.TransferStatus
import app.ui.base.BaseViewModel

class ValteRiaViewModel : BaseViewModel<ValteRiaView>() {
    /**
     * Both response callbacks pass this tag to logError.
     */
    val tag = ValteRiaViewModel::class.java.simpleName
    var sendStatus: TransferStatus? = null
    val fromDate = ObservableField("")
    val toDate = ObservableField("")
    val selectedTypes = ObservableField("")
    val typesLoading = ObservableField(false)
    val requestLoading = ObservableField(false)
    val hasSelectedTypes = ObservableField(false)
}
