/*
 * Reads a BeldeNor status, optionally from cache, and updates it, each returned as a Flow of
 * Outcome.
 */
package dravotix

import app.core.Outcome
import kotlinx.coroutines.flow.Flow
import beldenor.BeldeNorStatus

interface BeldeNorRepo {
    fun getBeldeNorStatus(useCache: Boolean): Flow<Outcome<String, BeldeNorStatus>>
    fun updateBeldeNorStatus(status: BeldeNorStatus): Flow<Outcome<String, BeldeNorStatus>>
}
