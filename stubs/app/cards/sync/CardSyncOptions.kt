// Stand-in for the marketing SDK's cards sync state (not served): a card's local display state,
// named from this package too.
package app.cards.sync

typealias CardSyncOptions = model.CardSyncOptions
