package statement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.statement.repository.StatementRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kyc.info.KycRepository

class StatementViewModel(
    val repo: StatementRepository,
    val userProvider: KycRepository
) : ViewModel() {

    /**
     * Left public and mutable so the flow classes in this package can update it directly.
     */
    val _uiState = MutableStateFlow(StatementUiState())

    init {
        // flowOn moves only the repository work to IO; the state updates run in viewModelScope,
        // once per view model.
        RequestStatementTypesFlow(repo.statementTypes().flowOn(Dispatchers.IO), this)
            .launchIn(viewModelScope)
    }

    /** The screen reads and updates the state under this name. */
    val uiState: MutableStateFlow<StatementUiState> get() = _uiState

    /** Reloads the statement types (the retry of a failed load). */
    fun requestStatementTypes() {
        RequestStatementTypesFlow(repo.statementTypes().flowOn(Dispatchers.IO), this)
            .launchIn(viewModelScope)
    }

    /** Requests a statement for the chosen dates (epoch millis) and type ids. */
    fun requestStatement() {
        val state = _uiState.value
        val from = state.startDate ?: return
        val to = state.endDate ?: return
        RequestStatementFlow(
            repo.requestStatement(from.toString(), to.toString(), state.selectedStatementTypes.toList())
                .flowOn(Dispatchers.IO), this
        ).launchIn(viewModelScope)
    }
}
