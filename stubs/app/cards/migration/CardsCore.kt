// Stand-in for the marketing SDK's cards storage core (not served): the tag of its log lines.
package app.cards.migration

class CardsCore {
    val tag = "CardsCore_2.0.2_LocalRepositoryImpl"
}
