package cards.api

import cards.model.CardsSyncResult
import request.cards.CardIdListRequest
import request.cards.CardIdsRequest
import request.cards.PayloadRequest
import sdk.core.Result

/**
 * CardsApiImpl reports request building, transport and parsing errors as a Failure instead of
 * throwing them.
 */
internal interface CardsApi {
    /**
     * Syncs card stats for the provided [PayloadRequest].
     */
    public fun syncStats(statsRequest: PayloadRequest): Result<Boolean>

    /**
     * Syncs cards for the provided [CardIdListRequest].
     */
    public fun syncCards(syncRequest: CardIdListRequest): Result<CardsSyncResult>

    /**
     * Deletes cards for the provided [CardIdsRequest].
     */
    public fun deleteCards(deleteRequest: CardIdsRequest): Result<Boolean>
}
