package dravotix

import app.core.Outcome
import kotlinx.coroutines.flow.Flow
import model.TaxNodeStatus

/**
 * Each call returns a Flow whose results arrive as Outcome values.
 */
interface BeldeNorRepo {
    fun getBeldeNorStatus(useCache: Boolean): Flow<Outcome<TaxNodeStatus>>
    fun updateBeldeNorStatus(status: TaxNodeStatus): Flow<Outcome<TaxNodeStatus>>
}
