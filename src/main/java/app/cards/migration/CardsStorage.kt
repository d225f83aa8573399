/*
 * Declares what a card store must offer: looking cards up by id, type, group or time; inserting,
 * merging, updating and deleting them; tracking sync and update times; and exposing the enabled
 * flag, encryption state, configuration and request object. No behaviour is fixed here, so every
 * result depends on the implementing class.
 */
package app.cards.migration

import app.requests.BaseRequest
import app.cards.model.CardConfig
import app.cards.model.CardModel
import app.cards.sync.CardSyncOptions
import org.json.JSONArray
import org.json.JSONException

interface CardsStorage {

    fun clearAllCards()
    fun getCardIds(): Set<String>
    fun getCardTypes(): List<String>
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
    fun mergeCards(result: ArrayList<Any>, mergedCards: MutableList<CardModel>)
    fun getCardIdsSince(time: Long): Set<String>
    fun deleteCardsBefore(time: Long)
    fun countByType(type: String): Int
    fun getAllCardGroups(): MutableList<CardModel>
    fun hasPendingCards(): Boolean
    fun beginTransaction()
    fun isEncrypted(): Boolean
    fun getCardDao(): BaseRequest
    fun getCardsByType(type: String): MutableList<CardModel>
    /**
     * Takes a set of any element type, as removeCards does, so callers must know which elements
     * the implementation accepts.
     */
    fun insertCards(cards: LinkedHashSet<*>)
    fun getLastSyncTime(): Long
    fun getCardGroup(groupName: String): CardModel?
    fun getCardConfig(): CardConfig
    fun getCardMap(): Map<String, CardModel>
    fun countCards(type: String): Int
    fun getCardTypeNames(): MutableList<String>
    fun getAllCards(): MutableList<CardModel>
    fun getCardKeys(): Set<String>
    @Throws(JSONException::class)
    fun applyConfig(config: CardConfig)
    fun getCardsForGroup(groupName: String): MutableList<CardModel>
    fun updateCards(op: String, cards: CardSyncOptions, forceUpdate: Boolean, timestamp: Long): Int
    fun getLastUpdateTime(): Long
    fun reset()
    /**
     * Returns an Int, unlike deleteCardsBefore, which returns nothing.
     */
    fun deleteCardsOlderThan(timestamp: Long): Int
    fun saveCardsJson(cardsJson: JSONArray)
    fun markSynced(timestamp: Long)
    fun removeCards(cards: LinkedHashSet<*>)

}
